package profilesettings

import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di2.SwitchingFactory (id 43). */
class ProfileSettingsViewModel(
    val profileRepository: ProfileRepository,
    val analytics: ScopedProvider,
) : ViewModel()
