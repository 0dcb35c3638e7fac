/*
 * Picks one profile API call by kind when invoked: 0 syncs, 1 fetches for the current event, whose
 * id is read at call time, and any other kind does a plain fetch.
 */
package app.sync

import app.event.EventState

class ProfileApiCall(private val kind: Int, private val repository: ProfileRepository) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> {
            repository.profileApi.sync()
            // Kind 0 discards the sync result, so callers always receive Unit.
            Unit
        }
        1 -> repository.profileApi.fetchForEvent(EventState.eventId())
        else -> repository.profileApi.fetch()
    }
}
