/*
 * An append-only list of view states.
 */
package registries

import state.ViewState

/** Keeps the states registered with it, newest last. */
class Registry {
    val states = mutableListOf<ViewState>()

    fun register(state: ViewState) {
        // Duplicates are kept, so a state registered twice appears twice.
        states += state
    }
}
