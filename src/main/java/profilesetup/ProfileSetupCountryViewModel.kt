package profilesetup

import androidx.lifecycle.ViewModel
import shortcuts.ScopedProvider

/** View model built by app.di2.SwitchingFactory (id 39). */
class ProfileSetupCountryViewModel(
    val analytics: ScopedProvider,
) : ViewModel()
