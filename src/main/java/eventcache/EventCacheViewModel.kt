package eventcache

import androidx.lifecycle.ViewModel
import repository.EventCache

/** View model built by app.di2.SwitchingFactory (id 12). */
class EventCacheViewModel(
    val eventCache: EventCache,
) : ViewModel()
