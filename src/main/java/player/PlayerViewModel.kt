package player

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 50). */
class PlayerViewModel : ViewModel()
