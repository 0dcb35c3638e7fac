/*
 * Application subclass that publishes itself and sets up preferences at start, and builds the
 * dependency graph and view-model factory lazily on first use.
 */
package main

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.di.SingletonComponent
import preferences.AppPreferences

/**
 * The app's Application class: builds the singleton graph once and holds the factory through
 * which every screen gets its view models.
 */
class App : Application() {
    val singletonComponent by lazy { SingletonComponent(this) }
    val viewModelFactory: ViewModelProvider.Factory by lazy { app.di.viewModelFactory(this) }

    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
        // Set after AppPreferences.init, so code run within that call cannot read instance yet.
        instance = this
    }

    companion object {
        /** The running app, for the stores and theme colours that have no context of their own. */
        lateinit var instance: App
            private set
    }
}
