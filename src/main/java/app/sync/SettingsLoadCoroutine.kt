package app.sync

import session.AnonymousSession

class SettingsLoadCoroutine(
    private val repository: ParticipantRepository,
    private val delayMillis: Long,
    private val kind: Int,
) : suspend () -> Any? {
    /**
     * Kind 0 adds and kind 1 removes; any other value fetches. getParticipant takes delayMillis
     * first, the reverse of the other two calls.
     */
    override suspend fun invoke(): Any? =
        when (kind) {
            0 ->
                repository.participantApi.addParticipant(
                    AnonymousSession.userId(),
                    delayMillis,
                )

            1 ->
                repository.participantApi.removeParticipant(
                    AnonymousSession.userId(),
                    delayMillis,
                )

            else -> {
                val anonymousUserId = AnonymousSession.userId()
                repository.participantApi.getParticipant(
                    delayMillis,
                    anonymousUserId,
                )
            }
        }
}
