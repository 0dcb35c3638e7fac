package app.sync

import time.ServerTime

class DelayedSyncAction(
    val kind: Int,
    val timeMillis: Long,
    val receiver: Any
) {

    /**
     * kind picks both the call and the type receiver is cast to; any kind beyond 2 posts stats,
     * and kinds 2+ return Unit.
     */
    suspend fun run(): Any? =
        when (kind) {
            0 -> (receiver as ParticipantSplitsSource).api.getSplits(timeMillis)
            1 -> (receiver as TimedPassingSource).api.getPassings(timeMillis, ServerTime.millis())
            2 -> {
                (receiver as SplitsPassingSource).api.postSplitsPassing(timeMillis, ServerTime.millis())
                Unit
            }
            else -> {
                (receiver as StatsSource).api.postStats(timeMillis, ServerTime.millis())
                Unit
            }
        }
}
