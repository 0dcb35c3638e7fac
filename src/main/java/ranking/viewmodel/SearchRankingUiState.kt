package ranking.viewmodel

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.SearchWidgetState

/** What the search-in-rankings screen shows. */
data class SearchRankingUiState(
    val query: String?,
    val loadingCount: Int,
    val searchWidgetState: SearchWidgetState,
    val rankings: List<Ranking>,
    val participants: List<Participant>,
    val searchResults: List<Participant>,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
)
