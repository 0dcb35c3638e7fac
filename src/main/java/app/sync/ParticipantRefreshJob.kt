package app.sync

import androidx.lifecycle.LiveDataScope
import app.data.local.ParticipantQuery
import nu.veldezo.event_core.data.model.Participant
import app.network.safeApiCall

class ParticipantRefreshJob(
    private val kind: Int,
    private val state: ParticipantRepository,
    private val eventId: Long
) : suspend (LiveDataScope<Participant?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Participant?>) {
        // The network call is done at kind=1
        if (this.kind != 0) {
            // Any nonzero kind fetches and stores the participant before observing. Kind 0 skips
            // the network and only reads the stored row.
            safeApiCall(ParticipantFetchTask(state, eventId, 0))
        }

        // Observe the stored participant and forward its changes to the scope
        val participantDao = state.participantDao
        // The LiveData re-runs the query whenever the participant table changes, so later writes
        // reach the scope.
        val source = participantDao.database.invalidationTracker.createLiveData<Participant?>(
            arrayOf("participant"),
            false,
            ParticipantQuery(eventId, participantDao, 2)
        )
        scope.emitSource(source)
    }
}
