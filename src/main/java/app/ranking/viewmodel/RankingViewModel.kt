/*
 * Holds the ranking list for a race. rankingTrigger maps a ranking id to paged rankings from the
 * repository. rankingList is a MediatorLiveData that reloads each time filterTrigger emits a query
 * and a cache flag, and it can also grow by whole pages through mergeRankingPage. currentRaceId
 * must be set before a reload, because the request reads it. loadJob keeps only one reload running
 * at a time.
 */
package app.ranking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.sync.RaceRepository
import app.sync.RankingRepository

/**
 * Rankings view model
 */
class RankingViewModel(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository
) : BaseViewModel() {

    val rankingTrigger = MutableLiveData<Long?>()
    /**
     * A null trigger value is sent to the repository as -1L.
     */
    val rankings =
        rankingTrigger.switchMap { rankingRepository.getPagedRankings(it ?: -1L, query = null) }

    val rankingList = MediatorLiveData<List<Participant>>()
    /**
     * Exposes the same list read-only, so outside code cannot assign to it.
     */
    val visibleRankings: LiveData<List<Participant>> = rankingList

    val filterTrigger = MutableLiveData<Pair<String, Boolean>>()

    var raceTitle: String? = null
    var searchQuery: String? = null

    var currentRaceId: Long = -1L
    var loadJob: Job? = null

    init {
        // The pair holds the search query first and the ignore-cache flag second.
        rankingList.addSource(filterTrigger) {
            reloadRankings(it.first, it.second)
        }
    }

    /**
     * Combine the currently shown [rankingList] with the newly loaded [collection]
     */
    fun mergeRankingPage(collection: RankingPagedCollection, prepend: Boolean) {
        val newItems = collection.items
        // A missing current list counts as empty.
        val existing = rankingList.value?.let { ArrayList(it) } ?: arrayListOf()
        val merged = ArrayList<Participant>()

        // Example: existing [A, B] with new page [C] gives [C, A, B] when prepending and [A, B, C]
        // when appending. Duplicates are kept.
        if (prepend) {
            // Prepend the new page
            merged.addAll(newItems)
            merged.addAll(existing)
        } else {
            // Append the new page
            merged.addAll(existing)
            merged.addAll(newItems)
        }

        // Update the list
        rankingList.value = merged
    }

    /**
     * Cancel the running load of [rankingList] and start a new one for [searchQuery]
     */
    fun reloadRankings(
        searchQuery: String,
        ignoreCache: Boolean,
    ) {
        // Cancelling first stops an older load from writing its result over a newer search.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The list is cleared first, so observers see an empty list while the new request
            // runs.
            rankingList.value = emptyList()
            // This reads the returned LiveData's value once at this moment and does not observe
            // it.
            rankingList.value = rankingRepository.getPagedRankings(
                currentRaceId,
                query = searchQuery.takeIf { it.isNotBlank() },
                ignoreCache = ignoreCache
            ).value
        }
    }

}
