package usecase

import app.sync.ParticipantRepository
import repository.TimeProvider

/** Finish-time look-ups of the tracking map; [mode] 0 slowest, 1 fastest participant. */
class ClockUseCase(
    val timeProvider: TimeProvider,
    val participantRepository: ParticipantRepository,
    val mode: Int,
)
