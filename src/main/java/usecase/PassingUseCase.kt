package usecase

import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.TimedPassingSource
import repository.TimeProvider

/** Passing look-ups of the tracking map; [mode] 0 all participants, 1 most recent location, 2 recent participants. */
class PassingUseCase(
    val passingSource: TimedPassingSource,
    val timeProvider: TimeProvider,
    val participantRepository: ParticipantRepository,
    val profileRepository: ProfileRepository,
    val mode: Int,
)
