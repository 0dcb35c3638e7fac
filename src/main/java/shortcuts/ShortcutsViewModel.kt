package shortcuts

import androidx.lifecycle.ViewModel
import app.sync.ShortcutRepository

/** View model built by app.di.SwitchingFactory (id 69). */
class ShortcutsViewModel(
    val repository: ShortcutRepository,
    val analytics: ScopedProvider,
) : ViewModel()
