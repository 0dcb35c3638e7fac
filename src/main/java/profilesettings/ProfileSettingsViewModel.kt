package profilesettings

import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 43). */
class ProfileSettingsViewModel(
    val profileRepository: ProfileRepository,
    val analytics: ScopedProvider,
) : ViewModel()
