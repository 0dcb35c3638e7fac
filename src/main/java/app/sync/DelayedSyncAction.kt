/*
 * Runs one deferred participant request, chosen by kind, against the API of the receiver object;
 * requests 1, 2 and the default are stamped with the current server time.
 */
package app.sync

import time.ServerTime

class DelayedSyncAction(
    val kind: Int,
    val participantId: Long,
    val receiver: Any
) {

    /**
     * The receiver must be the type that matches the kind, or the cast throws; the post requests
     * drop their response and return Unit.
     */
    suspend fun run(): Any? =
        when (kind) {
            0 -> (receiver as ParticipantSplitsSource).api.getSplits(participantId)
            1 -> (receiver as TimedPassingSource).api.getPassings(participantId, ServerTime.millis())
            2 -> {
                (receiver as SplitsPassingSource).api.postSplitsPassing(participantId, ServerTime.millis())
                Unit
            }
            else -> {
                (receiver as StatsSource).api.postStats(participantId, ServerTime.millis())
                Unit
            }
        }
}
