package racelist

import androidx.lifecycle.ViewModel

/** View model built by app.di.SwitchingFactory (id 64). */
class RaceListViewModel : ViewModel()
