package app.ranking.viewmodel

import app.event.EventState
import app.network.safeApiCall
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Load ranking action.
 */
class RankingLoadAction(
    val viewModel: RankingResultsViewModel,
    val rankingId: Long,
    val raceId: Long,
    val filters: Map<Long, Any>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.rankingRepository
        // Loading starts before the request and finishes only after the items are replaced, so the
        // loading flag covers the whole fetch.
        viewModel.startLoading()

        // Load the requested ranking page, falling back to the cached ranking when the request yields nothing
        val ranking: RankingPagedCollection? = safeApiCall {
            // If the call yields null, the cached ranking for this ranking and the current event is
            // used; if both are null, the list is cleared and the tokens become null.
            repository.getRanking(rankingId, filters)
        }.dataOrNull() ?: repository.rankingsCacheDao.lookup(rankingId, EventState.eventId())?.rankings

        viewModel.nextPageToken = ranking?.pagination?.links?.next
        viewModel.previousPageToken = ranking?.pagination?.links?.previous
        viewModel.participantSelection.value = ranking?.meta?.participant
        viewModel.highlightedName = ranking?.meta?.name
        viewModel.updateRankingItems(ranking, prepend = false, reset = true)
        viewModel.activeRankingIdLive.value = rankingId

        // Finish loading
        viewModel.finishLoading()
    }
}
