/*
 * Fires a Unit-valued LiveEvent by setting its value.
 */
package util

import events.LiveEvent

object EventUtils {
    /** Sends the event to its observer. */
    fun fire(event: LiveEvent<Unit>) {
        event.value = Unit
    }
}
