/*
 * Handles four kinds of callback from SearchRankingFragment, selected by kind. 0 hides the
 * keyboard and opens the tapped participant, 1 stores the search text in the view model's query, 2
 * drives the swipe-refresh spinner, and any other value submits a participant list to the adapter.
 */
package app.ranking.viewmodel

import extensions.hideKeyboard
import extensions.navigateToParticipant
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

class SearchRankingFragmentCallback(
    private val kind: Int,
    private val fragment: SearchRankingFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val participant = p1 as Participant
                hideKeyboard(fragment, fragment.binding().searchBar.windowToken)
                navigateToParticipant(fragment.navigator, participant.id)
            }

            1 -> {
                fragment.viewModel().query.value = p1 as String
            }

            2 -> {
                fragment.binding().swipeRefresh.isRefreshing = p1 as Boolean
            }

            else -> {
                val rankings = p1 as List<Participant>
                val adapter = fragment.adapter
                val viewModel = fragment.viewModel()
                // A next page is offered only when a token exists and the first participant's
                // position is not 1. An empty list or a null position counts as 1, so position 1
                // with a token still yields false.
                val total = viewModel.participants.value?.firstOrNull()?.position ?: 1
                val hasNextPage = total != 1 && viewModel.nextPageToken != null
                adapter.submit(rankings, hasNextPage, viewModel.isLoadingMore.value)
            }
        }
    }
}
