package shortcuts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ShortcutRepository

/** View model built by app.di.SwitchingFactory (id 70). */
class ShortcutsListViewModel(
    val savedInstanceState: SavedStateHandle,
    val repository: ShortcutRepository,
    val analytics: ScopedProvider,
) : ViewModel()
