package anonymoussettings

import androidx.lifecycle.ViewModel
import app.sync.AnonymousSettingsRepository

/** View model built by app.di.SwitchingFactory (id 29). */
class AnonymousSettingsViewModel(
    val anonymousSettingsRepository: AnonymousSettingsRepository,
) : ViewModel()
