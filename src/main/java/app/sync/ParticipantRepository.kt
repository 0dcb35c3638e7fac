/*
 * Keeps the local participant, profile and live-passing tables in step with the participant API.
 * Network calls run inside safeApiCall, and their results are written through the DAOs with Room's
 * performSuspending. Reads with performSuspending are read-only and run outside a transaction;
 * writes run inside one. The observers are Room flows that run their query again whenever the
 * participant or participant_split table changes. ParticipantSyncAction calls back into
 * updateOwnProfile, so every pincode, GPS or passing update also refreshes the stored own
 * participant.
 */
package app.sync

import java.time.ZonedDateTime
import androidx.lifecycle.LiveData
import androidx.room.coroutines.createFlow
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.api.ParticipantApi
import callbacks.DaoCallback
import app.data.local.DbStatementDispatcher
import app.data.local.LivePassingDao
import app.data.local.ParticipantDao
import app.data.local.ParticipantQuery
import app.data.local.ParticipantMultiSportStatsDao
import app.data.local.ParticipantSplitsDao
import app.data.local.ProfileDao2
import app.data.local.ProfileQuery
import app.data.local.IdListStatementExecutor
import androidx.room.util.performSuspending
import entity.ParticipantSplit
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import nu.veldezo.shared.data.network.Status
import queries.StaticQuery
import app.network.safeApiCall
import androidx.room.util.appendPlaceholders
import statements.IdStatement
import time.ServerTime

class ParticipantRepository(
    val participantApi: ParticipantApi,
    val participantDao: ParticipantDao,
    val profileDao: ProfileDao2,
    val participantSplitsDao: ParticipantSplitsDao,
    val participantMultiSportStatsDao: ParticipantMultiSportStatsDao,
    val livePassingDao: LivePassingDao,
) {

    suspend fun saveParticipants(list: List<Participant>) {
        participantDao.insertAll(list)
    }

    suspend fun deleteNotFollowing(list: ArrayList<Long>) {
        val builder = StringBuilder()
        // For the ids [3, 7] the statement becomes "NOT IN (?,?)". With an empty list it becomes
        // "NOT IN ()", which SQLite accepts and which matches every followed row.
        builder.append("""DELETE FROM participant WHERE is_following AND id NOT IN (""")
        // One bound placeholder per id
        appendPlaceholders(builder, list.size)
        builder.append(")")
        // Runs the built delete as a write inside a transaction, with the executor holding the
        // same id list that sized the placeholders.
        performSuspending(participantDao.database, false, true, IdListStatementExecutor(0, builder.toString(), list))
    }

    suspend fun syncServerTime(): Any? {
        // The time is taken before the request starts and is sent with it.
        val requestTimeMillis = ServerTime.millis()
        return safeApiCall {
            val participants = participantApi.fetchFollowing(requestTimeMillis)
            // Storing comes before pruning, and both run only after the fetch returns, so a failed
            // fetch leaves the table unchanged.
            saveParticipants(participants)
            // Collects the returned ids, so that followed rows the server no longer lists are
            // deleted.
            deleteNotFollowing(participants.mapTo(ArrayList()) { it.id })
            participants
        }
    }

    suspend fun clearParticipants() {
        performSuspending(participantDao.database, false, true, StaticQuery(14))
    }

    /**
     * Emits a single read of the row when it first becomes active. Unlike the createFlow
     * observers, it does not follow later changes to the table.
     */
    fun observeParticipantLiveData(eventId: Long): LiveData<Participant?> =
        liveData {
            emit(getParticipant(eventId))
        }

    /**
     * Room runs the callback again each time the participant table is invalidated. The false means
     * the query runs outside a transaction.
     */
    fun observeParticipants() =
        createFlow(participantDao.database, false, arrayOf("participant"), DaoCallback(28, participantDao))

    fun observeParticipantById(id: Long) =
        createFlow(participantDao.database, false, arrayOf("participant"), ParticipantQuery(id, participantDao, 0))

    /** The splits of participant [id], followed as they change. */
    fun getSplits(id: Long) =
        createFlow(participantSplitsDao.database, false, arrayOf("participant_split")) { connection ->
            connection.prepare("SELECT id, participant_id, name, time FROM participant_split WHERE participant_id = ?").use {
                it.bindLong(1, id)
                // Columns are read by their position in the SELECT, and a NULL time becomes null
                // rather than text.
                buildList { while (it.step()) add(ParticipantSplit(it.getLong(0), it.getLong(1), it.getText(2), if (it.isNull(3)) null else it.getText(3))) }
            }
        }

    /**
     * A read-only lookup with no transaction; it yields null when no row matches.
     */
    suspend fun getParticipant(id: Long): Participant? =
        performSuspending(participantDao.database, true, false, ParticipantQuery(id, participantDao, 1))

    /** Reloads the user's own participant (the profile's) from the server. */
    suspend fun loadMine() {
        // Returns without a network call when there is no stored profile or the profile has no
        // participant.
        val own = profileDao.getProfile()?.participant ?: return
        val result = safeApiCall { participantApi.refresh(own.id) }
        // Only a returned participant is stored; a failed call changes nothing locally.
        result.data?.let { updateOwnProfile(it) }
    }

    suspend fun setPincode(eventId: Long, pincode: String) =
        mutableMapOf("pincode" to pincode).let { updatedMap ->
            safeApiCall {
                // Kind 0 sends the map as a put and then stores the response through
                // updateOwnProfile.
                ParticipantSyncAction(this@ParticipantRepository, eventId, updatedMap).run(0)
            }
        }

    suspend fun fetchProfile(participantId: Long): Profile? {
        val result = safeApiCall {
            participantApi.fetchProfile(participantId)
        }
        return when (result.status) {
            // Any status other than SUCCESS, and a null payload, both come out as null.
            Status.SUCCESS -> result.data as Profile?
            else -> null
        }
    }

    suspend fun refreshParticipant(eventId: Long) =
        safeApiCall {
            participantApi.refresh(eventId)
        }

    suspend fun updateParticipant(participant: Participant) {
        val existingParticipant = getParticipant(participant.id)
        // The stored row's isFollowing replaces the incoming one, so an update never changes
        // whether a participant is followed. With no stored row, the flag becomes null.
        val copy = participant.copy(isFollowing = existingParticipant?.isFollowing)
        performSuspending(participantDao.database, false, true, DbStatementDispatcher(5, participantDao, copy))
    }

    suspend fun updateOwnProfile(participant: Participant) {
        // The participant row is always upserted. The profile is rewritten only when its
        // participant has the same id, so updating some other participant leaves the profile
        // alone.
        participantDao.upsertParticipant(participant)

        val profile: Profile? = performSuspending(profileDao.database, true, false, ProfileQuery(profileDao, 0))
        val profileParticipant = profile?.participant
        if (profileParticipant != null && profileParticipant.id == participant.id) {
            performSuspending(profileDao.database, false, true, DbStatementDispatcher(10, profileDao, participant))
        }
    }

    suspend fun setGpsEnabled(eventId: Long, gpsEnabled: Boolean) =
        mutableMapOf("gps_enabled" to gpsEnabled).let { updatedMap ->
            safeApiCall {
                // Kind 1 sends the map as a patch.
                ParticipantSyncAction(this@ParticipantRepository, eventId, updatedMap).run(1)
            }
        }

    suspend fun recordPassing(
        eventId: Long,
        passingTime: ZonedDateTime,
        reset: Boolean,
        gunshot: Boolean
    ) =
        mapOf(
            "passing_time" to passingTime, "reset" to reset, "gunshot" to gunshot
        ).let { passing ->
            safeApiCall {
                // Kind 2 posts the passing map, whose values are a ZonedDateTime and two Booleans.
                ParticipantSyncAction(this@ParticipantRepository, eventId, passing).run(2)
            }
        }

    suspend fun fetchParticipantStats(eventId: Long): Any? {
        val result = safeApiCall {
            participantApi.fetchStats(eventId)
        }
        return when (result.status) {
            Status.SUCCESS -> {
                val participant = result.data as Participant?
                if (participant != null) {
                    updateParticipant(participant)
                    // After storing the participant, runs a write on the live-passing database
                    // keyed by the participant's id.
                    performSuspending(livePassingDao.database, false, true, IdStatement(participant.id, 4))
                }
                result
            }

            // An error result is returned unchanged and leaves the database untouched.
            Status.ERROR -> result
        }
    }

    /** The participants of race [raceId] whose name or start number holds [query], from the API; none for no query. */
    fun search(raceId: Long, query: String?): Flow<List<Participant>> = flow {
        // A null or blank query emits an empty list without calling the API.
        if (query.isNullOrBlank()) return@flow emit(emptyList())
        // The query is form-encoded, so "ann lee" becomes "ann+lee".
        val url = "participants?raceId=$raceId&q=" + java.net.URLEncoder.encode(query, "UTF-8")
        // A failed call or a missing items list still emits an empty list, so collectors always
        // get exactly one value.
        emit(safeApiCall { participantApi.getParticipants(url) }.dataOrNull()?.items.orEmpty())
    }

    /** A page of the participants matching [query]: the first without [pagination], else the one after it. */
    fun searchParticipants(pagination: Pagination?, query: String?): Flow<PagedCollection<Participant>> = flow {
        // A next link is used exactly as given, and the query is then ignored; a null query gives
        // "participants?q=".
        val url = pagination?.links?.next ?: ("participants?q=" + java.net.URLEncoder.encode(query.orEmpty(), "UTF-8"))
        // On failure nothing is emitted and the flow completes with no value.
        safeApiCall { participantApi.getParticipants(url) }.dataOrNull()?.let { emit(it) }
    }

    /** Fetches the first page of race [raceId]'s participants (-1: every race) and stores them. */
    suspend fun refreshParticipants(raceId: Long) = safeApiCall {
        // Only the items of the first page are stored; the whole page comes back inside the
        // safeApiCall result.
        participantApi.getParticipants(if (raceId == -1L) "participants" else "participants?raceId=$raceId").also { saveParticipants(it.items) }
    }
}
