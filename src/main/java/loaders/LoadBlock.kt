/*
 * Runs one participants page request for a race view model and hands the page over to replace or
 * extend the list.
 */
package loaders

import app.network.safeApiCall
import kotlinx.coroutines.CoroutineScope
import participants.find.RaceViewModel

/**
 * Loads a page of the participants of race [raceId] (-1: every race) into [viewModel]: the first
 * page when [pageUrl] is null, which replaces the list, else the page at [pageUrl], which is added.
 */
class LoadBlock(val viewModel: RaceViewModel, val raceId: Long, val pageUrl: String?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Example: raceId 12 and no pageUrl gives "participants?raceId=12".
        val url = pageUrl ?: if (raceId == -1L) "participants" else "participants?raceId=$raceId"
        // A failed call returns early and leaves the list as it was.
        val page = safeApiCall { viewModel.participantsRepository.participantApi.getParticipants(url) }.dataOrNull() ?: return
        viewModel.appendPage(page, shouldReset = pageUrl == null)
    }
}
