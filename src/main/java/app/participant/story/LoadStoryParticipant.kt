/*
 * Implements a suspend function type, so it can serve directly as a coroutine body; running it
 * asks the repository for participantId.
 */
package app.participant.story

import kotlinx.coroutines.CoroutineScope

/** Loads the participant into the story's repository. */
class LoadStoryParticipant(val viewModel: StoryViewModel, val participantId: Long, val c: Any?, val mask: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.participantRepository.getParticipant(participantId)
    }
}
