package mappage

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SavedStateFactory
import app.sync.ParticipantRepository
import app.sync.RaceRepository

/** View model built by app.di.SwitchingFactory (id 48). */
class MapPageViewModel(
    val savedState: SavedStateHandle,
    val context: Context,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val factory: SavedStateFactory,
) : ViewModel()
