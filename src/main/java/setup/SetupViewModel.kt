package setup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.Notifier
import app.sync.AnonymousSettingsRepository
import app.sync.EventRepository
import app.sync.GpsPingRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.PushTokenRepository
import app.sync.SplitsPassingSource
import config.Configuration
import repository.TimeProvider
import shortcuts.ScopedProvider
import usecase.ProfileLoader

/** View model built by app.di.SwitchingFactory (id 25). */
class SetupViewModel(
    val app: Application,
    val savedInstanceState: SavedStateHandle,
    val pushTokenRepository: PushTokenRepository,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val eventRepository: EventRepository,
    val passingSource: SplitsPassingSource,
    val anonymousSettingsRepository: AnonymousSettingsRepository,
    val timeProvider: TimeProvider,
    val notifier: Notifier,
    val pingRepository: GpsPingRepository,
    val profileCache: ProfileCache,
    val profileLoader: ProfileLoader,
    val config: Configuration,
    val analytics: ScopedProvider,
) : ViewModel()
