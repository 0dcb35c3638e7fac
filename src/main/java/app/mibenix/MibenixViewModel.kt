/*
 * Builds one participant screen's state from Room-backed flows, a paged cheer-message stream and
 * one-off network refreshes, and exposes it as a single StateFlow. Every query and refresh is
 * keyed by the participant id that the saved state must supply. The init block launches
 * independent coroutines that refresh remote data and fill the mutable flows (participantProfile,
 * participations, pendingState) feeding uiState. uiState is shared only while subscribed and
 * starts from a placeholder value. showStartNumber writes navigation requests into
 * navigationEvent, and every emission of the stored profile resets it to null.
 */
package app.mibenix

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.coroutines.createFlow
import androidx.paging.cachedIn

import app.data.local.LivePassingQuery
import app.data.local.ParticipantQuery
import app.data.local.ProfileQuery
import app.data.local.RaceQuery

import app.data.paging.CheerMessageRemoteMediator
import app.di.SavedStateFactory
import app.network.safeApiCall

import app.participant.PaData

import app.sync.MibenixMessageRepository
import app.sync.ProfileRepository
import app.sync.ParticipantRepository
import app.sync.GpsPingRepository
import app.sync.RaceRepository
import app.sync.TimedPassingSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.mibenix.MibenixTab

import kotlinx.coroutines.flow.SharingStarted

@OptIn(ExperimentalPagingApi::class)
class MibenixViewModel (
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val messageRepository: MibenixMessageRepository,
    private val profileRepository: ProfileRepository,
    private val livePassingRepository: TimedPassingSource,
    private val participantRepository: ParticipantRepository,
    private val gpsPingRepository: GpsPingRepository,
    private val raceRepository: RaceRepository,
    private val tracker: SavedStateFactory
) : ViewModel() {
    /**
     * requireNotNull throws if "participantId" is absent, so the ViewModel cannot be built without
     * it.
     */
    private val participantId: Long = requireNotNull(savedStateHandle.get<Long>("participantId"))

    // the signed-in user's own profile, re-emitted on every change of the "profile" table
    private val profileFlow = profileRepository.profileDao.let { dao ->
        createFlow(dao.database, false, arrayOf("profile"), ProfileQuery(dao, 2))
    }

    /**
     * Re-runs the participant query whenever the "participant" table changes.
     */
    private val participantFlow = participantRepository.participantDao.let { dao ->
        createFlow(dao.database, false, arrayOf("participant"), ParticipantQuery(participantId, dao, 3))
    }

    // paged cheers for the participant, backed by a remote mediator
    private val messages = Pager(
        PagingConfig(pageSize = 20),
        null,
        CheerMessageRemoteMediator(participantId, messageRepository.mibenixMessagesApi, messageRepository.database)
    ) {
        // This factory runs once for each new paging generation, for example after the mediator's
        // writes invalidate the current source.
        messageRepository.pagingSource(participantId)
    }.flow
        .map { pagingData -> pagingData }
        .cachedIn(messageRepository.scope)
        .combine(profileFlow) { pagingData, _ -> pagingData }
        .map { pagingData -> pagingData }
        .cachedIn(viewModelScope)

    private val participantProfile = MutableStateFlow<Profile?>(null)
    private val selectedTab = MutableStateFlow(savedStateHandle.get<MibenixTab>("selectedTab") ?: MibenixTab.CHEERS)
    private val navigationEvent = MutableStateFlow<Any?>(null)
    private val pendingState = MutableStateFlow<Any?>(null)
    /**
     * Becomes true once the race refresh returns, which makes liveUpdates re-emit the latest
     * passing.
     */
    private val refreshing = MutableStateFlow(false)

    /**
     * Only the passing value survives the combine. Participant and refreshing emissions merely
     * re-trigger it, and nulls are dropped before the result reaches pendingState.
     */
    private val liveUpdates = livePassingRepository.livePassingDao.let { dao ->
        combine(
            dao.database.invalidationTracker
                .createLiveData(arrayOf("live_passing"), false, LivePassingQuery(participantId, dao, 0))
                .asFlow(),
            participantFlow.mapLatest { participant -> participant },
            refreshing
        ) { passing, participant, refresh -> passing }
            .filterNotNull()
    }

    /**
     * Observes both "race" and "participant", so the race query re-runs when either table changes.
     */
    private val raceFlow = raceRepository.raceDao.let { dao ->
        createFlow(dao.database, false, arrayOf("race", "participant"), RaceQuery(participantId, dao, 3))
    }

    private val busyState = MutableStateFlow(false)
    private val sheetRequest = MutableStateFlow<String?>(null)
    /**
     * Starts true and is cleared once the profile fetch in init completes. Its value is the first
     * argument passed to UiState.
     */
    private val sheetVisible = MutableStateFlow(true)
    private val participations = MutableStateFlow<List<Participant>>(emptyList())

    /**
     * Starts as null. WhileSubscribed stops the Room query once the last collector leaves.
     */
    private val race = raceFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val errorState = MutableStateFlow<String?>(null)

    private val cheersRouter = CheersRouter(viewModelScope)

    /**
     * An emission from any of these fourteen sources rebuilds the UiState. authenticated is true
     * only when the stored profile's participant id equals participantId: with a profile for
     * participant 42, viewing 42 gives true and viewing 7 gives false. No stored profile also
     * gives false.
     */
    val uiState = combine(
        participantProfile,
        participantFlow,
        selectedTab,
        navigationEvent,
        race,
        cheersRouter.cheers,
        cheersRouter.cheersPages,
        pendingState,
        cheersRouter.labels,
        profileFlow,
        busyState,
        sheetRequest.combine(sheetVisible, ::Pair),
        participations,
        errorState
    ) { participantProfile, participant, tab, navigationEvent, race, cheers, cheersPages, pending, labels, profile, busy, sheet, participations, errorState ->

        val authenticated = profile?.participant?.id == participantId
        // A non-null sheetRequest becomes the sheet flag. messages is passed through as a Flow
        // rather than collected here.
        UiState(
            sheet.second,
            participantProfile,
            participant,
            authenticated,
            busy,
            sheet.first != null,
            tab,
            participations,
            race,
            cheers,
            messages,
            cheersPages,
            labels,
            errorState, navigationEvent
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        UiState(
            true, null, null, false, false, false, MibenixTab.CHEERS, emptyList(), null,
            PaData("", null, emptyList(), emptyList(), null, null, null, null, emptyList(), "", 0f),
            emptyFlow(), false, false, null
        )
    )

    /**
     * Derived from uiState, so it reports the placeholder's value until the combine first emits.
     */
    val isLoading = uiState.map { it.loading }

    init {
        // If fetchProfile throws, the line that clears sheetVisible is never reached and it stays
        // true.
        viewModelScope.launch {
            sheetVisible.value = true
            val profile = participantRepository.fetchProfile(participantId)
            participantProfile.value = profile
            sheetVisible.value = false
        }

        viewModelScope.launch {
            // The refresh result is unwrapped and discarded. refreshing is set afterwards whatever
            // the result contained.
            raceRepository.refreshRaces().dataOrNull()
            refreshing.value = true
        }

        viewModelScope.launch {
            participantRepository.refreshParticipant(participantId).dataOrNull()
        }

        // Participations are loaded only when the stored profile's participant is this
        // participant. Otherwise, or when the call yields null, the list keeps its previous value.
        viewModelScope.launch {
            val profile = profileRepository.fetchStoredProfile() ?: return@launch
            val participation = profile.participant
            if (participation == null || participation.id != participantId) return@launch
            val list = safeApiCall { profileRepository.fetchParticipations() }.dataOrNull()
            if (list != null) {
                participations.value = list
            }
        }

        viewModelScope.launch {
            // Runs for the ViewModel's lifetime and copies each non-null live passing into
            // pendingState.
            liveUpdates.collect { pendingState.value = it }
        }

        viewModelScope.launch {
            livePassingRepository.refresh(participantId)
        }

        viewModelScope.launch {
            gpsPingRepository.invalidateGpsCache(participantId)
        }

        viewModelScope.launch {
            // Clears any pending navigation request on every profile emission, including the
            // first.
            profileFlow.collect { navigationEvent.value = null }
        }
    }

    // asks for the start number, or for a login when no profile is stored
    fun showStartNumber() {
        viewModelScope.launch {
            if (profileRepository.fetchStoredProfile() == null) {
                navigationEvent.value = ShowLogin
                return@launch
            }
            // Takes the current participant row once. A missing row yields a ShowStartNumber with
            // a null start number.
            val participant = participantFlow.first()
            navigationEvent.value = ShowStartNumber(participant?.startNumber)
        }
    }

    /**
     * Cancels and releases the router's job.
     */
    override fun onCleared() {
        with(cheersRouter) {
            job?.cancel()
            job = null
        }
    }
}
