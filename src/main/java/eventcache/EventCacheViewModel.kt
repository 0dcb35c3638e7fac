package eventcache

import androidx.lifecycle.ViewModel
import repository.EventCache

/** View model built by app.di.SwitchingFactory (id 12). */
class EventCacheViewModel(
    val eventCache: EventCache,
) : ViewModel()
