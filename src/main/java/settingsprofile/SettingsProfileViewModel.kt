package settingsprofile

import androidx.lifecycle.ViewModel
import app.sync.AnonymousSettingsRepository
import app.sync.ProfileRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 67). */
class SettingsProfileViewModel(
    val profileRepository: ProfileRepository,
    val anonymousSettingsRepository: AnonymousSettingsRepository,
    val analytics: ScopedProvider,
) : ViewModel()
