package eventdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.EventRepository
import repository.EventCache

/** View model built by app.di.SwitchingFactory (id 13). */
class EventDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    val eventRepository: EventRepository,
    val eventCache: EventCache,
) : ViewModel()
