/*
 * Exposes the repository's participants to the following screen as LiveData. The flow becomes
 * participants through asLiveData. A MediatorLiveData copies each value, and that mediator is
 * passed with viewModelScope and 300 to LiveDataExtensions.debounce.
 */
package app.following

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.sync.EventRepository
import app.sync.ParticipantRepository
import base.BaseViewModel
import participants.find.FunctionObserver
import livedata.LiveDataExtensions
import nu.veldezo.event_core.data.model.Participant

class FollowingViewModel(
    val participantsRepository: ParticipantRepository,
    val eventRepository: EventRepository,
) : BaseViewModel() {

    val participants = participantsRepository.observeParticipants().asLiveData()

    // Follows the repository's participants, debounced by 300 ms
    val filteredParticipants = LiveDataExtensions.debounce(
        MediatorLiveData<List<Participant>>().apply {
            // FunctionObserver writes each participants value into the mediator, cast to a
            // nullable list.
            addSource(participants, FunctionObserver({ value = it as List<Participant>? }, 6))
        },
        viewModelScope,
        300L
    )
}
