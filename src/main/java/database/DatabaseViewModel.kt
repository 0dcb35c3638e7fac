package database

import androidx.lifecycle.ViewModel
import repository.AppDatabase
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 7). */
class DatabaseViewModel(
    val appDb: AppDatabase,
    val analytics: ScopedProvider,
) : ViewModel()
