/*
 * Holds the shown event in a process-wide LiveData; hasEventId and eventId read its current value
 * once rather than observe it.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/** The event the app is showing; the event-scoped calls are made for its id. */
object EventState {
    val event = MutableLiveData<Event?>()

    fun hasEventId(): Boolean = event.value != null

    /** The current event's id, -1 when none is chosen. */
    fun eventId(): Long = event.value?.id ?: -1L
}
