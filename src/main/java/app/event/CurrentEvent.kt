/*
 * Gives EventState.event a non-null type; the unchecked cast returns that same LiveData object.
 */
package app.event

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/** The event the app shows: [EventState.event] under the name its observers use. */
object CurrentEvent {
    @Suppress("UNCHECKED_CAST")
    val liveData: MutableLiveData<Event> get() = EventState.event as MutableLiveData<Event>
}
