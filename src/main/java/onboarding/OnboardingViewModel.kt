package onboarding

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SavedStateFactory
import app.sync.GpsPingRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.TimedPassingSource
import clock.DefaultClock
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 31). */
class OnboardingViewModel(
    val handle: SavedStateHandle,
    val application: Application,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val analytics: ScopedProvider,
    val passingSource: TimedPassingSource,
    val raceRepository: RaceRepository,
    val pingRepository: GpsPingRepository,
    val clock: DefaultClock,
    val savedStateFactory: SavedStateFactory,
) : ViewModel()
