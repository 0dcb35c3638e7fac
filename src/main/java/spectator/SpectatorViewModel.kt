package spectator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import app.sync.TimedPassingSource
import buffer.BufferPool
import limits.ResultLimit

/** View model built by app.di.SwitchingFactory (id 51). */
class SpectatorViewModel(
    val savedStateHandle: SavedStateHandle,
    val participantRepository: ParticipantRepository,
    val passingSource: TimedPassingSource,
    val raceRepository: RaceRepository,
    val resultLimit: ResultLimit,
    val bufferSize: BufferPool,
) : ViewModel()
