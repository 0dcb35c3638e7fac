/*
 * Ties the passing and GPS APIs to the stored passing tables. refresh copies one participant's
 * passings from the passing API into the live passing DAO's database.
 */
package app.sync

import androidx.room.util.performSuspending
import app.api.GpsApi
import time.ServerTime
import app.api.PassingApi
import app.data.local.LivePassingDao
import app.data.local.ParticipantDao
import app.data.local.ParticipantPassingsDao

/** Timed passings: the passing and GPS APIs with the stored live passings. */
class PassingRepository(
    val livePassingDao: LivePassingDao,
    val participantDao: ParticipantDao,
    val participantPassingsDao: ParticipantPassingsDao,
    val api: PassingApi,
    val gpsApi: GpsApi,
) {
    /** Loads the live passings of participant [participantId] from the backend into the live_passing table. */
    suspend fun refresh(participantId: Long) {
        val passings = api.getPassings(participantId, ServerTime.millis())
        // Runs as a write, not read-only, inside one transaction, so if the insert throws, none of
        // the fetched passings are kept.
        performSuspending(livePassingDao.database, false, true) { livePassingDao.console.insert(it, passings) }
    }
}

/** The source of timed passings. */
typealias TimedPassingSource = PassingRepository
