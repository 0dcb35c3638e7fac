package overview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository

/** View model built by app.di.SwitchingFactory (id 4). */
class OverviewViewModel(
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
) : ViewModel()
