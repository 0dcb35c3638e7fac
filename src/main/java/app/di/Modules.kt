/*
 * Four modules that each allow exactly one instance, made when their companion object is first
 * loaded.
 */
package app.di

/** The app's core module, one instance. */
class CoreModule private constructor() {
    companion object {
        @JvmField val instance = CoreModule()
    }
}

/** The app's network module, one instance. */
class NetworkModule private constructor() {
    companion object {
        @JvmField val instance = NetworkModule()
    }
}

/** The app's storage module, one instance. */
class StorageModule private constructor() {
    companion object {
        @JvmField val instance = StorageModule()
    }
}

/** The app's session module, one instance. */
class SessionModule private constructor() {
    companion object {
        @JvmField val instance = SessionModule()
    }
}
