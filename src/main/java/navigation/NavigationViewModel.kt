package navigation

import androidx.lifecycle.ViewModel
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 30). */
class NavigationViewModel(
    val analytics: ScopedProvider,
) : ViewModel()
