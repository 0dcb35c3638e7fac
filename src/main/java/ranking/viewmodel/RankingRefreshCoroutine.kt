/*
 * Runs one of two ranking refreshes for a SearchRankingViewModel, selected by variant. 0 fetches
 * rankings for raceId, falls back to the cached page, and writes the result into the view model's
 * state. Any other value only asks the repository to refresh rankings for raceId and discards the
 * result.
 */
package ranking.viewmodel

import app.network.safeApiCall
import app.sync.RankingFetchJob
import app.sync.refreshRankingsContinuation
import androidx.room.util.performSuspending
import app.data.local.CacheLookupQuery
import app.event.EventState
import entity.RankingsCache

class RankingRefreshCoroutine(
    private val variant: Int,
    private val viewModel: SearchRankingViewModel,
    private val raceId: Long
) {
    suspend fun run() {
        when (variant) {
            0 -> refreshRankings()
            else -> refreshRaceRankings()
        }
    }

    private suspend fun refreshRankings() {
        val repo = viewModel.rankingRepository
        // isRefreshing is cleared only after the token, participants and rankingId have been
        // written.
        viewModel.isRefreshing.value = true

        // Falls back to the cached page when the API returns nothing
        val result = safeApiCall(RankingFetchJob(repo, viewModel.raceId, raceId, null, emptyMap()))
            .dataOrNull() ?: run {
            val pageDao = repo.rankingsCacheDao
            (performSuspending(
                pageDao.database,
                true,
                false,
                CacheLookupQuery(2, raceId, EventState.eventId(), pageDao)
            ) as RankingsCache?)?.rankings
        }

        // When neither the API nor the cache yields data, result is null, so the token becomes
        // null and participants is replaced by an empty list.
        viewModel.nextPageToken = result?.pagination?.links?.next
        viewModel.updateParticipants(result?.items ?: emptyList(), true)
        viewModel.rankingId.value = raceId
        viewModel.isRefreshing.value = false
    }

    private suspend fun refreshRaceRankings() {
        val repo = viewModel.rankingRepository
        safeApiCall { repo.refreshRankingsContinuation(raceId) }.dataOrNull()
    }
}
