package eventprofile

import androidx.lifecycle.ViewModel
import app.sync.EventRepository
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 15). */
class EventProfileViewModel(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val analytics: ScopedProvider,
) : ViewModel()
