package eventlist

import androidx.lifecycle.ViewModel
import app.sync.EventRepository
import repository.EventCache
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 14). */
class EventListViewModel(
    val eventRepository: EventRepository,
    val eventCache: EventCache,
    val analytics: ScopedProvider,
) : ViewModel()
