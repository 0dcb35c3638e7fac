package sponsor

import androidx.lifecycle.ViewModel
import app.sync.SponsorRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 71). */
class SponsorViewModel(
    val repository: SponsorRepository,
    val analytics: ScopedProvider,
) : ViewModel()
