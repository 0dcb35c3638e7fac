/*
 * Tracks races, the selected race id and that race's participants. race combines the observed
 * races with selectedRaceId through RaceSelectionMapper. participants is driven by selectedRaceId
 * through the handler added in init. refresh reloads the races and replaces the participant list
 * with the page returned for the selected race.
 */
package participants.find

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import analytics.Analytics
import profilesetup.ProfileSetupActionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import livedata.combine
import mappers.RaceSelectionMapper
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.sync.RaceRepository

class RaceViewModel(
    val raceRepository: RaceRepository,
    val participantsRepository: ParticipantRepository,
    profileRepository: ProfileRepository,
    val analytics: Analytics,
) : BaseViewModel() {

    var pagination: Pagination? = null

    /**
     * The starting id -1 matches the leading all-participants entry built in
     * FindParticipantsCallback.
     */
    val selectedRaceId: MutableStateFlow<Long> = MutableStateFlow(-1L)

    val race = combine(raceRepository.observeRaces(), selectedRaceId.asLiveData()).map(RaceSelectionMapper(26))

    val participants: MediatorLiveData<List<Participant>>

    val participantsView: MediatorLiveData<List<Participant>>

    init {
        profileRepository.observeProfile()
        val mediatorLiveData = MediatorLiveData<List<Participant>>()
        val source = selectedRaceId.asLiveData()
        val handler = ProfileSetupActionHandler(22, this)

        mediatorLiveData.addSource(source, Observer<Any?> { handler(it) })
        this.participants = mediatorLiveData
        this.participantsView = this.participants
    }

    fun appendPage(data: PagedCollection<Participant>, shouldReset: Boolean) {
        pagination = data.pagination

        if (shouldReset) {
            // Resetting sets an empty list first, so the next line appends onto nothing. Example:
            // a reset with a three-item page leaves exactly three participants.
            participants.value = listOf()
        }

        participants.value = participants.value.orEmpty().toMutableList().apply { addAll(data.items) }
    }

    fun refresh() {
        viewModelScope.launch {
            raceRepository.refreshRaces()
        }
        // The id is read before the second launch, so participants are refreshed for the race
        // selected when refresh was called. The two launches run independently, and either may
        // finish first.
        val raceId = this.selectedRaceId.value
        viewModelScope.launch {
            // When the refresh yields no data, the current list and pagination stay untouched.
            participantsRepository.refreshParticipants(raceId).dataOrNull()?.let { appendPage(it, true) }
        }
    }
}
