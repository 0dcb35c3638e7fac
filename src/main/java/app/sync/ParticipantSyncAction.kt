/*
 * Sends params to the participant endpoint for eventId as a put, patch or post, chosen by kind and
 * stamped with the server time. It then stores the returned participant through updateOwnProfile
 * and returns it, and any exception reaches the caller.
 */
package app.sync

import nu.veldezo.event_core.data.model.Participant
import time.ServerTime

class ParticipantSyncAction(
    val repository: ParticipantRepository,
    val eventId: Long,
    val params: Map<String, Any?>,
) {

    suspend fun run(kind: Int): Participant {
        val now = ServerTime.millis()
        val participant = when (kind) {
            0 -> repository.participantApi.putParticipant(eventId, now, params)
            1 -> repository.participantApi.patchParticipant(eventId, now, params)
            else -> repository.participantApi.postParticipant(eventId, now, params)
        }
        repository.updateOwnProfile(participant)
        return participant
    }
}
