package timing

import androidx.lifecycle.ViewModel
import app.sync.EventRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.ShortcutRepository
import app.sync.SplitsPassingSource
import repository.AppDatabase
import repository.SessionStore
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 16). */
class TimingViewModel(
    val eventRepository: EventRepository,
    val appDb: AppDatabase,
    val raceRepository: RaceRepository,
    val shortcuts: ShortcutRepository,
    val passingSource: SplitsPassingSource,
    val profileRepository: ProfileRepository,
    val sessionStore: SessionStore,
    val analytics: ScopedProvider,
) : ViewModel()
