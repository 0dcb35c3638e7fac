package events

import androidx.lifecycle.ViewModel
import app.sync.EventRepository

/** View model built by app.di.SwitchingFactory (id 55). */
class EventsViewModel(
    val eventRepository: EventRepository,
) : ViewModel()
