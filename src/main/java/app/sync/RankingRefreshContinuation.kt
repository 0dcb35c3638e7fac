package app.sync

import app.event.EventState
import entity.RankingsCache
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * The cache row is keyed by the current event and the ranking. The third getRanking argument is
 * always null here.
 */
internal suspend fun RankingRepository.refreshFilterContinuation(rankingId: Long, timestamp: Long, filter: Map<String, String>): RankingPagedCollection {
    // Fetch rankings from remote
    val remote = rankingApi.getRanking(
        rankingId,
        timestamp,
        null,
        filter
    )

    // Create cache for this ranking
    val cache = RankingsCache(
        eventId = EventState.eventId(),
        rankingId = rankingId,
        rankings = remote
    )

    // Insert cache and participants into database
    rankingsCacheDao.insert(cache)
    participantDao.insertAll(remote.items)

    return remote
}

internal suspend fun RankingRepository.refreshRankingsContinuation(raceId: Long): List<Ranking> {
    // Fetch rankings from remote
    val rankings = rankingApi.getRankings(raceId, currentTimestamp())

    // Replace the stored rankings of this race
    rankingsDao.deleteByRace(raceId)
    // Old rows go first, so rankings absent from the response do not linger for this race.
    rankingsDao.insertAll(rankings)

    return rankings
}
