package app.event

import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/** The event the app shows. */
object CurrentEvent {
    val liveData = MutableLiveData<Event>()
}
