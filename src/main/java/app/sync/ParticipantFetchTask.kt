/*
 * When invoked, this fetches one payload for event eventId under the current sessionId(), writes
 * it locally, then returns it. The kind field picks the payload: the participant itself, its items
 * or its entries, so the result type is Any?.
 */
package app.sync

import androidx.room.util.performSuspending
import entity.ParticipantEntries
import entity.ParticipantItems
import nu.veldezo.event_core.data.model.Participant
import session.sessionId

class ParticipantFetchTask(
    private val participantRepository: ParticipantRepository,
    private val eventId: Long,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Fetch participant data from the API and store it locally; the fetched value is returned
        return when (kind) {
            // Kinds 0 and 2 behave the same, saving the Participant through updateParticipant.
            0, 2 -> {
                val participantApi = participantRepository.participantApi
                val participant: Participant = participantApi.getParticipant(eventId, sessionId())
                participantRepository.updateParticipant(participant)
                participant
            }
            1 -> {
                val participantApi = participantRepository.participantApi
                val items = participantApi.getParticipantItems(eventId, sessionId())
                val itemsDao = participantRepository.participantMultiSportStatsDao
                val entity = ParticipantItems(eventId, items)
                // The list is wrapped with eventId and inserted through console in a writable
                // transaction on the DAO's database.
                performSuspending(itemsDao.database, false, true, { itemsDao.console.insert(it, entity.items) })
                items
            }
            else -> {
                val participantApi = participantRepository.participantApi
                val entries = participantApi.getParticipantEntries(eventId, sessionId())
                val entriesDao = participantRepository.participantSplitsDao
                val entity = ParticipantEntries(eventId, entries)
                performSuspending(entriesDao.database, false, true, { entriesDao.console.insert(it, entity.entries) })
                entries
            }
        }
    }
}
