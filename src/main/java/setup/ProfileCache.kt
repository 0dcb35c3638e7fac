package setup

import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.sync.SplitsPassingSource
import app.sync.SponsorRepository
import app.sync.TimelineRepository
import repository.AppDatabase

/** The cached data of the profile's event: its repositories and the database (setup's profileCache). */
class ProfileCache(
    val profileRepository: ProfileRepository,
    val timelineRepository: TimelineRepository,
    val raceRepository: RaceRepository,
    val participantRepository: ParticipantRepository,
    val rankingRepository: RankingRepository,
    val splitsPassingSource: SplitsPassingSource,
    val appDatabase: AppDatabase,
    val sponsorRepository: SponsorRepository,
)
