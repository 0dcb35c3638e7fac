package session

import accountsession.AccountSession
import androidx.lifecycle.ViewModel
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 76). */
class SessionViewModel(
    val session: AccountSession,
    val analytics: ScopedProvider,
) : ViewModel()
