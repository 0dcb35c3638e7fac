package profilesetup

import androidx.lifecycle.ViewModel
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 39). */
class ProfileSetupCountryViewModel(
    val analytics: ScopedProvider,
) : ViewModel()
