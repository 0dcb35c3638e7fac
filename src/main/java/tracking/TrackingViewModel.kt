package tracking

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.sync.GpsPingRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.TimedPassingSource
import clock.DefaultClock
import repository.SessionStore
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 74). */
class TrackingViewModel(
    val savedState: SavedStateHandle,
    val context: Context,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val passingSource: TimedPassingSource,
    val sessionStore: SessionStore,
    val clock: DefaultClock,
    val apiClient: ApiClient,
    val gpsPingRepository: GpsPingRepository,
    val analytics: ScopedProvider,
) : ViewModel()
