package account

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import repository.SessionStore
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 54). */
class AccountViewModel(
    val savedStateHandle: SavedStateHandle,
    val context: Context,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val sessionStore: SessionStore,
    val analytics: ScopedProvider,
) : ViewModel()
