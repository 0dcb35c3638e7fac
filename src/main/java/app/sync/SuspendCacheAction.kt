package app.sync

class SuspendCacheAction(
    private val repository: ParticipantRepository,
    private val cacheKey: String,
    private val kind: Int,
) {
    // kind selects whether the key is fetched or deleted
    suspend operator fun invoke(): Any? {
        // kind 0 fetches. Any other value deletes and yields Unit, so both branches return
        // Any?.
        return when (kind) {
            0 -> repository.participantApi.fetchByKey(cacheKey)
            else -> {
                repository.participantApi.deleteByKey(cacheKey)
                Unit
            }
        }
    }
}
