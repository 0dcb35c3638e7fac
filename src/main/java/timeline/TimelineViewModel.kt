package timeline

import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 42). */
class TimelineViewModel(
    val profileRepository: ProfileRepository,
    val analytics: ScopedProvider,
) : ViewModel()
