/*
 * A public mutable list of callbacks that callers add to and call directly.
 */
package registry

/** Listeners added to be told of changes. */
class ListenerRegistry {
    val listeners = mutableListOf<() -> Unit>()
}
