package map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.RaceRepository

/** View model built by app.di.SwitchingFactory (id 45). */
class MapViewModel(
    val savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
) : ViewModel()
