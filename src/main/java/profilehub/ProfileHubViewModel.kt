package profilehub

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 26). */
class ProfileHubViewModel(
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val analytics: ScopedProvider,
) : ViewModel()
