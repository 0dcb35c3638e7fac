/*
 * Runs a race's ranking results screen. Saved-state arguments give the race and the first ranking.
 * selectRanking records the choice, clears the active id when the choice changes, cancels running
 * loads and starts RankingLoadAction. Once an active id is set, it switches the results and
 * favourites sources that feed the visible rows. updateRankingItems merges pages into those same
 * rows. The last init launches selectRanking, so every field it touches must be declared above it,
 * and every LiveData write must happen on the main thread.
 */
package app.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.sync.RaceRepository
import app.sync.RankingRepository
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.combine
import ranking.IdProvider
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import tracking.EventTracker
import util.DensityUtils

/**
 * View model for the results page.
 */
class RankingResultsViewModel(
    savedStateHandle: SavedStateHandle,
    val raceRepository: RaceRepository,
    val rankingRepository: RankingRepository,
    private val router: IdProvider,
) : BaseViewModel() {

    /**
     * selectRanking cancels both page jobs on every call, and loadLinkedParticipantPage sets both
     * tokens from a page's links.
     */
    var nextPageJob: Job? = null
    var rankingJob: Job? = null
    var previousPageToken: String? = null
    var nextPageToken: String? = null

    /**
     * Name of the currently highlighted participant.
     */
    var highlightedName: String? = null
    var previousPageJob: Job? = null

    val rankingIdArg: Long?
    private val raceIdArg: Long?

    init {
        // Example: rankingId 12 saved and no raceId key give rankingIdArg 12 and raceIdArg null.
        var rankingId = -1L
        // An absent key leaves -1, while a key present with a null value throws.
        if (savedStateHandle.contains("rankingId")) {
            rankingId = savedStateHandle.get<Long>("rankingId")
                ?: throw IllegalArgumentException("Argument \"rankingId\" of type long does not support null values")
        }
        var raceId = -1L
        if (savedStateHandle.contains("raceId")) {
            raceId = savedStateHandle.get<Long>("raceId")
                ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        }
        // -1 marks a missing argument
        rankingIdArg = rankingId.takeUnless { it == -1L }
        // An argument actually passed as -1 also becomes null here.
        raceIdArg = raceId.takeUnless { it == -1L }
    }

    /** The race whose rankings are shown, and its rankings. */
    val race = raceRepository.observeRace(raceIdArg ?: -1L)
    val rankings = MutableLiveData<List<Ranking>>()

    /**
     * The currently selected ranking.
     */
    val selectedRankingId = MutableLiveData<Long?>()
    /**
     * Because of distinctUntilChanged, setting the same id again does not re-trigger the switchMap
     * below.
     */
    private val distinctRankingId = selectedRankingId.distinctUntilChanged()

    /**
     * Each new distinct id swaps in the LiveData that getRanking returns for it; a null selection
     * is passed to getRanking as well.
     */
    val selectedRanking = distinctRankingId
        .switchMap { rankingId -> raceRepository.getRanking(rankingId) }

    /**
     * Pending ranking page request.
     */
    private val pageRequests = MutableLiveData<RankingPageRequest?>()

    /**
     * The currently active ranking id for which the results are displayed in [rankingItemsLive].
     */
    val activeRankingIdLive = MutableLiveData<Long?>()

    /**
     * Not made distinct, so setting the same active id again calls getResults again and switches
     * to whatever LiveData it returns.
     */
    val activeRankingResults = activeRankingIdLive
        .switchMap { rankingId -> rankingRepository.getResults(rankingId) }

    /**
     * True only when a request is pending and a ranking is active.
     */
    val hasPageRequest = combine(pageRequests, activeRankingIdLive)
        .map { (request, rankingId) -> request != null && rankingId != null }

    val activeRankingFavourites = activeRankingIdLive
        .switchMap { rankingId -> rankingRepository.getFavourites(rankingId) }

    /**
     * Emits nothing until the favourites source has emitted; an empty list gives false.
     */
    val hasFavourites = activeRankingFavourites.map { it.isNotEmpty() }

    /**
     * Loading lasts while the selected id differs from the active one, e.g. selected 5 while the
     * active id is still null after selectRanking cleared it.
     */
    val isRankingLoading = combine(distinctRankingId, activeRankingIdLive)
        .map { (selectedId, activeId) -> selectedId != activeId }

    /**
     * List of participants that are displayed in the current ranking.
     */
    private val visibleItems = MediatorLiveData<List<Participant>>().apply {
        // The favourites only update the rows they are in, so the loaded pages stay.
        addSource(activeRankingFavourites) { favourites -> value = value?.map { item -> favourites.firstOrNull { it.id == item.id } ?: item } }
        // The results replace the whole list, including pages added through updateRankingItems.
        addSource(activeRankingResults) { results -> value = results }
    }

    /**
     * List of ranking items that are loaded.
     */
    val rankingItemsLive: LiveData<List<Participant>> = visibleItems

    /**
     * Currently selected participant.
     */
    val participantSelection = MutableLiveData<Participant?>()
    val participantSelectionLive: LiveData<Participant?> = participantSelection

    /**
     * Assigned in the init below; Kotlin runs property initializers and init blocks in declaration
     * order.
     */
    val hasParticipantSelection: LiveData<Boolean>
    private val highlightedParticipantData: MediatorLiveData<Participant?>

    /**
     * Currently highlighted participant.
     */
    val highlightedParticipant: LiveData<Participant?>

    init {
        val selectionWithRanking = combine(participantSelectionLive, selectedRanking)
        hasParticipantSelection = participantSelectionLive.map { it != null }
        // The callback refers to highlightedParticipantData, which is assigned only after this
        // expression finishes. This works because the callback runs when the mediator is observed,
        // after construction.
        highlightedParticipantData = MediatorLiveData<Participant?>().apply {
            // A selected participant is exposed only while a ranking is selected. With a null
            // ranking, the highlighted participant is null.
            addSource(selectionWithRanking) { (participant, ranking) ->
                highlightedParticipantData.value = if (ranking != null) participant else null
            }
        }
        highlightedParticipant = highlightedParticipantData
    }

    /**
     * True if the results are loading.
     */
    val loadingState = MutableLiveData(false)
    val loadingFlow = DensityUtils.toMediator(loadingState)

    /**
     * Set to scroll the list to the linked participant (the user's own entry, which the ranking's
     * first page names); [linkedParticipantUrl] is the ranking page holding it.
     */
    val scrollToLinkedParticipant = MutableLiveData<Boolean>()
    /**
     * Example: selected ranking 5 and highlighted participant 42 give rankings/5?participant=42;
     * with no highlighted participant the result is null.
     */
    val linkedParticipantUrl get() = highlightedParticipant.value?.let { "rankings/${selectedRankingId.value}?participant=${it.id}" }
    val tracker = EventTracker()

    fun prepareRankingsLoad() { rankings.value = emptyList() }

    /**
     * A null id makes selectRanking cancel the ranking and page jobs and start no new load.
     */
    fun handleEmptyRankings() { selectRanking(null); finishLoading() }

    /** Replaces the list by the page of the linked participant and scrolls to it. */
    suspend fun loadLinkedParticipantPage(url: String) {
        // When dataOrNull gives null, nothing below runs, so the rows, the tokens and the scroll
        // flag keep their values.
        val page = rankingRepository.refreshFilter(url).dataOrNull() ?: return
        nextPageToken = page.pagination?.links?.next
        previousPageToken = page.pagination?.links?.previous
        updateRankingItems(page, prepend = false, reset = true)
        // Setting true again still notifies observers, since LiveData dispatches every setValue.
        scrollToLinkedParticipant.value = true
    }

    init {
        // This init must stay after the fields above. viewModelScope dispatches on the main thread
        // immediately, so selectRanking may run before the constructor returns.
        viewModelScope.launch { selectRanking(rankingIdArg) }
    }

    /**
     * Shares visibleItems with the results and favourites sources. The next results emission
     * replaces what this method builds. A favourites emission swaps matching rows by id: rows [A,
     * B] with favourites [B2], where B2 has B's id, give [A, B2]. Writes use setValue, so this
     * must run on the main thread.
     */
    fun updateRankingItems(ranking: RankingPagedCollection?, prepend: Boolean, reset: Boolean) {
        val newItems = ranking?.items ?: emptyList()
        // Reset empties the list first, so the read below starts from nothing and only newItems
        // remain.
        if (reset)
            visibleItems.value = emptyList()

        // A copy of the current rows; a list that has never been set counts as empty.
        val currentItems = visibleItems.value?.toMutableList() ?: ArrayList()
        val items = ArrayList<Participant>()
        // If the current list is [A, B] and newItems is [C], prepending gives [C, A, B]; otherwise
        // the result is [A, B, C].
        if (prepend) {
            items.addAll(newItems)
            items.addAll(currentItems)
        } else {
            items.addAll(currentItems)
            items.addAll(newItems)
        }
        // With reset, observers receive the empty list first and then this merged one.
        visibleItems.value = items
    }

    /**
     * Example: with 3 selected, selectRanking(5) clears the active id, selects 5 and starts its
     * load. Calling selectRanking(3) while 3 is selected keeps the active id and the selection,
     * but still cancels the page jobs and restarts the load.
     */
    fun selectRanking(rankingId: Long?) {
        // Clear previous data if selecting another ranking
        if (rankingId != selectedRankingId.value)
            // With the active id cleared, isRankingLoading becomes true for any non-null new id
            // until an active id is set again.
            activeRankingIdLive.value = null

        // Reset pagination and select the ranking
        nextPageToken = null
        // The old ranking's cursor and pages must not carry over. RankingLoadAction sets the new one.
        nextPageJob?.cancel()
        previousPageJob?.cancel()
        selectedRankingId.value = rankingId

        // Reload ranking items; a load for an earlier choice stops, so it can't land last
        rankingJob?.cancel()
        // A null id starts nothing, so rankingJob keeps referring to the job just cancelled.
        if (rankingId != null)
            rankingJob = viewModelScope.launch {
                // invoke runs inside the launched coroutine, so cancelling rankingJob stops it; a
                // missing race argument goes in as -1, as it does for race above.
                RankingLoadAction(this@RankingResultsViewModel, rankingId, raceIdArg ?: -1L, null).invoke(this)
            }
    }
}
