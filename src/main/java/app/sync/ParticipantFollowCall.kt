/*
 * Wraps one participant API call as a suspend block with an Any? result, picked by kind when
 * invoked. Every branch reads the anonymous session's user id at call time, not at construction.
 */
package app.sync

import session.AnonymousSession

class ParticipantFollowCall(
    private val repository: ParticipantRepository,
    private val participantId: Long,
    private val kind: Int,
) : suspend () -> Any? {
    /**
     * Kind 0 adds and kind 1 removes; any other value fetches. getParticipant takes participantId
     * first, the reverse of the other two calls.
     */
    override suspend fun invoke(): Any? =
        when (kind) {
            // For participant 42 this sends the current user id and 42 to addParticipant, and it
            // returns whatever that call answers.
            0 ->
                repository.participantApi.addParticipant(
                    AnonymousSession.userId(),
                    participantId,
                )

            1 ->
                repository.participantApi.removeParticipant(
                    AnonymousSession.userId(),
                    participantId,
                )

            else -> {
                val anonymousUserId = AnonymousSession.userId()
                repository.participantApi.getParticipant(
                    participantId,
                    anonymousUserId,
                )
            }
        }
}
