/*
 * Fetches the participants being followed, for one event or for all of them. In most cases it then
 * makes local storage match the result by deleting participants no longer followed and saving the
 * rest.
 */
package app.sync

import config.AppConfig
import nu.veldezo.event_core.data.model.FollowingResponse

class FollowingSync(
    private val eventId: Long,
    private val repository: ParticipantRepository
) {
    suspend operator fun invoke(): FollowingResponse {
        // An eventId of -1 selects the call that covers all events.
        val response = if (eventId != -1L) {
            val source = if (!AppConfig.isSourceEnabled()) {
                "event"
            } else {
                null
            }

            val response = repository.participantApi.getFollowing(
                eventId = eventId,
                source = source
            )

            // With the source disabled, the event-scoped response returns here, so local
            // participants are left untouched.
            if (!AppConfig.isSourceEnabled()) {
                return response
            }

            response
        } else {
            repository.participantApi.getAllFollowing()
        }

        val ids = response.participants.mapTo(ArrayList()) { it.id }
        repository.deleteNotFollowing(ids)
        repository.saveParticipants(response.participants)
        return response
    }
}
