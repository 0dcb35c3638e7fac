package configscreen

import androidx.lifecycle.ViewModel
import config.Configuration
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 34). */
class ConfigViewModel(
    val config: Configuration,
    val analytics: ScopedProvider,
) : ViewModel()
