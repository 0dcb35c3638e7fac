package racedetail

import androidx.lifecycle.ViewModel
import app.sync.RaceRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 44). */
class RaceDetailViewModel(
    val raceRepository: RaceRepository,
    val analytics: ScopedProvider,
) : ViewModel()
