package sessionstore

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.SessionStore

/** View model built by app.di.SwitchingFactory (id 77). */
class SessionStoreViewModel(
    val savedInstanceState: SavedStateHandle,
    val store: SessionStore,
) : ViewModel()
