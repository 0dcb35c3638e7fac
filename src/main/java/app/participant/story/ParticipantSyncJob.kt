/*
 * Refreshes the story's participant through the repository, then compares the stored profile's
 * participant id with the shown participant and sets one of two flags on the shared
 * StoryViewModel.
 */
package app.participant.story

import app.network.handleResult

class ParticipantSyncJob(private val viewModel: StoryViewModel) {

    // Decides whether the stored profile belongs to the participant shown in the story
    suspend fun checkOwnParticipant() {
        val storedParticipantId = viewModel.profileRepository.fetchStoredProfile()?.participant?.id
        // With no stored participant id this branch applies; otherwise a matching id sets only
        // highlightState and a different id sets ownProfileState.
        if (storedParticipantId == null) {
            viewModel.ownProfileState.value = true
        } else if (storedParticipantId == viewModel.currentParticipant.value?.id) {
            viewModel.highlightState.value = true
        } else {
            viewModel.ownProfileState.value = true
        }
    }

    suspend fun refreshParticipant() {
        handleResult(viewModel.participantRepository.refreshParticipant(viewModel.participantId))
    }
}
