package eventfavourite

import androidx.lifecycle.ViewModel
import app.sync.EventRepository

/** View model built by app.di.SwitchingFactory (id 57). */
class EventFavouriteViewModel(
    val eventRepository: EventRepository,
) : ViewModel()
