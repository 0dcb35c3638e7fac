package splitsrace

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.SplitsPassingSource
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 27). */
class SplitsRaceViewModel(
    val passingSource: SplitsPassingSource,
    val profileRepository: ProfileRepository,
    val participantRepository: ParticipantRepository,
    val analytics: ScopedProvider,
) : ViewModel()
