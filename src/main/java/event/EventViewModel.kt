package event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.event.CurrentEvent
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import nu.veldezo.event_core.data.model.Event
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 11). */
class EventViewModel(
    val eventRepository: EventRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val analytics: ScopedProvider,
) : ViewModel() {
    /** The event the app shows. */
    val event: LiveData<Event> = CurrentEvent.liveData
}
