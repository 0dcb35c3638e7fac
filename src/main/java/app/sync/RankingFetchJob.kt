/*
 * Fetches one ranking page by event, ranking, type and query parameters, saves its participants
 * locally, then returns the page unchanged.
 */
package app.sync

import nu.veldezo.event_core.data.model.RankingPagedCollection

class RankingFetchJob(
    private val repository: RankingRepository,
    private val eventId: Long,
    private val rankingId: Long,
    private val rankingType: String?,
    private val queryParams: Map<String, String>
) : suspend () -> RankingPagedCollection {
    override suspend fun invoke(): RankingPagedCollection {
        val collection = repository.rankingApi.fetch(
            eventId = eventId,
            rankingId = rankingId,
            rankingType = rankingType,
            queryParams = queryParams
        )
        // This runs before the return, so an exception here also discards the fetched page.
        repository.participantDao.insertAll(collection.items)
        return collection
    }
}
