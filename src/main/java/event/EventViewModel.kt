package event

import androidx.lifecycle.ViewModel
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import shortcuts.ScopedProvider

/** View model built by app.di2.SwitchingFactory (id 11). */
class EventViewModel(
    val eventRepository: EventRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val analytics: ScopedProvider,
) : ViewModel()
