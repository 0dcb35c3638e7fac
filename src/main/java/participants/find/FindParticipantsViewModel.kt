/*
 * Keeps a paged participant list for a text query. search starts a repository collection in
 * viewModelScope, and each emitted page is appended to participants. The page's pagination is
 * stored so a later search without clearing continues from it. A handler registered as a source on
 * participants receives changes posted to queryState.
 */
package participants.find

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import profilesetup.ProfileSetupActionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.sync.ParticipantRepository

class FindParticipantsViewModel(val participantsRepository: ParticipantRepository) : BaseViewModel() {

    var pagination: Pagination? = null

    // Current loading job, used to stop any active loading tasks once a new task starts
    var loadJob: Job? = null

    val queryState = MutableLiveData<String>()

    val participants = MediatorLiveData<List<Participant>>()

    val participantsView: MediatorLiveData<List<Participant>> = participants

    init {
        participants.addSource(
            queryState,
            FunctionObserver(ProfileSetupActionHandler(25, this), 0)
        )

        val defaultQuery = ""

        // The first search runs during construction with clearExisting true. Stored pagination is
        // therefore ignored and the list is reset on the first emission.
        search(defaultQuery, true)
    }

    fun appendPage(page: PagedCollection<Participant>) {
        pagination = page.pagination
        participants.value = this.participants.value.orEmpty().toMutableList().apply {
            addAll(
                page.items
            )
        }
    }

    fun search(query: String, clearExisting: Boolean) {
        // Cancelling before launching means at most one collection feeds participants at a time.
        // Pages from an older query cannot land after a newer search starts.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            participantsRepository.searchParticipants(
                pagination = if (clearExisting) null else pagination,
                query = query,
            )
                .collectLatest {
                    // When clearExisting is set, the list is emptied before every emitted page, so
                    // only the latest emission remains. When it is not set, pages accumulate.
                    if (clearExisting) {
                        participants.value = listOf()
                    }

                    appendPage(it)
                }
        }
    }
}
