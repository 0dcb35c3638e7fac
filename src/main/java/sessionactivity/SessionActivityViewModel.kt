package sessionactivity

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.SessionStore

/** View model built by app.di.SwitchingFactory (id 78). */
class SessionActivityViewModel(
    val savedInstanceState: SavedStateHandle,
    val context: Application,
    val store: SessionStore,
) : ViewModel()
