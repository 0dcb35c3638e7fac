package tracking

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.RaceRepository
import repository.TimeProvider
import shortcuts.ScopedProvider
import usecase.ClockUseCase
import usecase.PassingUseCase

/** View model built by app.di.SwitchingFactory (id 24). */
class TrackingMapViewModel(
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val timeProvider: TimeProvider,
    val mostRecentLocationMarkerUseCase: PassingUseCase,
    val recentParticipantsUseCase: PassingUseCase,
    val participantsUseCase: PassingUseCase,
    val fastestParticipantUseCase: ClockUseCase,
    val slowestParticipantUseCase: ClockUseCase,
    val analytics: ScopedProvider,
) : ViewModel()
