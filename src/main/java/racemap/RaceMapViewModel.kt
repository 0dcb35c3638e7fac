package racemap

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.RaceRepository

/** View model built by app.di.SwitchingFactory (id 47). */
class RaceMapViewModel(
    val savedInstanceState: SavedStateHandle,
    val model: RaceRepository,
) : ViewModel()
