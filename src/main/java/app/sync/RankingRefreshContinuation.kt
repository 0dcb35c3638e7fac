package app.sync

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * fetched_at records when this call ran, while start keeps the requested timestamp. The third
 * getRanking argument is always null here.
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
        fetched_at = currentTimestamp(),
        start = timestamp,
        ranking = remote
    )

    // Insert cache and participants into database
    rankingsCacheDao.insert(cache)
    participantDao.insertAll(remote.participants)

    return remote
}

internal suspend fun RankingRepository.refreshRankingsContinuation(raceId: Long): List<*> {
    // Fetch rankings from remote
    val rankings = rankingApi.getRankings(raceId, currentTimestamp())

    // Replace the stored rankings of this race
    rankingDao.deleteByRace(raceId)
    // Old rows go first, so rankings absent from the response do not linger for this race.
    rankingDao.insertAll(rankings)

    return rankings
}
