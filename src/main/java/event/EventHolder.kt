/*
 * Reads the id from EventState on every access. Nothing is cached here, so it follows event
 * changes at once.
 */
package event

import app.event.EventState

// The id of the event the app shows (app.event.EventState), or null before one is chosen.
object EventHolder {
    @JvmStatic
    val eventId: Long? get() = EventState.event.value?.id

    @JvmStatic
    fun currentEventId(): Long? = eventId
}
