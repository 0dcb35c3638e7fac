package fanhubtimeline

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SavedStateFactory
import app.sync.AnonymousSettingsRepository
import app.sync.EventRepository
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.SplitsPassingSource
import app.sync.TimelineRepository
import datastore.DataStoreProvider
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 72). */
class MibenixTimelineViewModel(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
    val dataStoreProvider: DataStoreProvider,
    val eventRepository: EventRepository,
    val timelineRepository: TimelineRepository,
    val participantRepository: ParticipantRepository,
    val passingSource: SplitsPassingSource,
    val profileArgs: ProfileRepository,
    val settings: AnonymousSettingsRepository,
    val savedStateFactory: SavedStateFactory,
    val analytics: ScopedProvider,
) : ViewModel()
