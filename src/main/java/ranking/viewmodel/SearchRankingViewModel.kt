/*
 * Holds search-and-rankings screen state for the race given by the saved raceId. Rankings come
 * from a Room query flow, search results follow the latest query, and participants is a list that
 * refreshes replace and paging appends to. Ten flows are combined into one uiState. On creation
 * the view model starts a repository refresh, and the refresh coroutine, loadRankingsPage and
 * searchRankings then fill participants and nextPageToken.
 */
package ranking.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.safeApiCall
import app.sync.ParticipantRepository
import app.sync.RankingFetchJob
import app.sync.RankingRepository
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.data.local.RankingQuery
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.SearchWidgetState

class SearchRankingViewModel(
    savedStateHandle: SavedStateHandle,
    val participantsRepository: ParticipantRepository,
    val rankingRepository: RankingRepository,
) :
    ViewModel() {
    private val loadingState = MutableStateFlow<Set<Long>>(emptySet())
    val query = MutableStateFlow<String?>(null)
    /**
     * checkNotNull throws IllegalStateException when the saved state has no raceId, so the view
     * model cannot be built without one.
     */
    val raceId: Long = checkNotNull(savedStateHandle["raceId"])
    var nextPageToken: String? = null

    val participants = MutableStateFlow<List<Participant>>(emptyList())
    /**
     * createFlow re-runs the query whenever Room reports changes to the "ranking" table, so
     * rankings stays current after repository writes.
     */
    private val rankings = createFlow(
        rankingRepository.rankingsDao.__db,
        false,
        arrayOf("ranking"),
        RankingQuery(raceId, rankingRepository.rankingsDao, 0)
    )
    /**
     * flatMapLatest drops the previous search whenever query changes, so only results for the
     * newest text reach uiState.
     */
    private val searchResults = query.flatMapLatest { q -> participantsRepository.search(raceId, q) }
    val isLoading = MutableStateFlow<Boolean>(false)
    val searchWidgetState = MutableStateFlow<SearchWidgetState>(SearchWidgetState.CLOSED)
    val rankingId = MutableStateFlow<Long?>(null)
    val isRefreshing = MutableStateFlow<Boolean>(false)
    val isLoadingMore = MutableStateFlow<Boolean>(false)

    /**
     * values arrive in the order given to combine, and the indexes must match it: 0 loadingState
     * (only its size is used), 1 rankings, 2 participants, 3 searchResults, 4 isLoading, 5 query,
     * 6 searchWidgetState, 8 isRefreshing, 9 isLoadingMore. The flow starts from an all-empty
     * state.
     */
    @Suppress("UNCHECKED_CAST")
    val uiState = combine(
        loadingState, rankings, participants, searchResults, isLoading,
        query, searchWidgetState, rankingId, isRefreshing, isLoadingMore
    ) { values ->
        SearchRankingUiState(
            values[5] as String?,
            (values[0] as Set<*>).size,
            values[6] as SearchWidgetState,
            values[1] as List<Ranking>,
            values[2] as List<Participant>,
            values[3] as List<Participant>,
            values[4] as Boolean,
            values[8] as Boolean,
            values[9] as Boolean
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        SearchRankingUiState(
            null, 0, SearchWidgetState.CLOSED, emptyList(), emptyList(), emptyList(), false, false, false
        )
    )


    init {
        viewModelScope.launch {
            RankingRefreshCoroutine(1, this@SearchRankingViewModel, raceId).run()
        }
    }

    /**
     * With isNewRankings the list is replaced; otherwise it is appended to. For an existing [a, b]
     * and a new [c], a refresh gives [c] and a page gives [a, b, c].
     */
    fun updateParticipants(participants: List<Participant>, isNewRankings: Boolean) {
        var participantsList = emptyList<Participant>()
        if (isNewRankings) {
            this@SearchRankingViewModel.participants.value = participantsList
        } else {
            participantsList = this@SearchRankingViewModel.participants.value
        }
        val mutableParticipants = mutableListOf<Participant>()
        mutableParticipants.addAll(participantsList)
        mutableParticipants.addAll(participants)
        this@SearchRankingViewModel.participants.value = mutableParticipants
    }

    var pendingFilter: Job? = null

    /**
     * On success, stores the next token and appends the items; when no data comes back, nothing
     * changes.
     */
    suspend fun loadRankingsPage(rankingToken: String) {
        val collection = rankingRepository.refreshFilter(rankingToken).dataOrNull()
        if (collection != null) {
            nextPageToken = collection.pagination?.links?.next
            updateParticipants(collection.items, false)
        }
    }

    suspend fun searchRankings(rankingId: Long, query: String) {
        val rankingDao = rankingRepository.rankingsDao
        val ranking = performSuspending(
            rankingDao.__db,
            true,
            false,
            RankingQuery(rankingId, rankingDao, 1)
        ) as Ranking?
        val id = ranking?.raceId ?: -1L
        val collection = safeApiCall(RankingFetchJob(rankingRepository, id, rankingId, query, emptyMap()))
            .dataOrNull()
        if (collection != null) {
            nextPageToken = collection.pagination?.links?.next
            updateParticipants(collection.items, true)
        }
    }
}
