/*
 * Mirrors GPS pings between the remote gps_pings table and a local Room table named gps_ping.
 * getPingsByIds builds an IN query with one placeholder per id and returns a Flow that re-runs
 * whenever Room marks gps_ping as changed. listenForPings subscribes to the remote rows of
 * followed participants and hands each received list to the DAO's insertAll. invalidateGpsCache
 * deletes one participant's local row.
 */
package app.sync

import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders

import app.data.local.ParticipantDao
import app.data.local.ParticipantStatsDao

import com.squareup.moshi.Moshi

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseExperimental
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.PostgrestQueryBuilder
import io.github.jan.supabase.postgrest.query.filter.FilterOperation
import io.github.jan.supabase.postgrest.query.filter.FilterOperator
import io.github.jan.supabase.realtime.selectAsFlow

import java.math.BigInteger

import kotlinx.coroutines.flow.Flow

import nu.veldezo.event_core.data.model.GpsPing

import timber.log.Timber

class GpsPingRepository(
    moshi: Moshi,
    supabase: SupabaseClient,
    val gpsPingDao: ParticipantStatsDao,
    val participantDao: ParticipantDao,
) {
    val realtimeChannel: PostgrestQueryBuilder = supabase.from("gps_pings")

    fun getPingsByIds(participantIds: List<Long>): Flow<List<GpsPing>> {
        val dao = gpsPingDao
        val builder = StringBuilder()
        builder.append("SELECT * FROM gps_ping WHERE id IN (")
        // Appends one comma-separated ? per id, so three ids give "IN (?,?,?)", and the ids are
        // bound in list order by readPings.
        appendPlaceholders(builder, participantIds.size)
        val query = builder.append(")").toString()
        // The false runs the query outside a transaction, and listing gps_ping makes the Flow
        // query again after each write to that table.
        return createFlow(dao.database, false, arrayOf("gps_ping")) { connection -> dao.readPings(connection, query, participantIds) }
    }

    /** Drops the cached GPS ping of participant [participantId], so that the next ping received shows. */
    suspend fun invalidateGpsCache(participantId: Long) = performSuspending(gpsPingDao.database, false, true) { connection ->
        connection.prepare("DELETE FROM gps_ping WHERE id = ?").use { it.bindLong(1, participantId); it.step() }
    }

    @OptIn(SupabaseExperimental::class)
    suspend fun listenForPings(followedParticipantIds: List<Long>) {
        // With an empty list nothing is subscribed and the call returns at once.
        if (followedParticipantIds.isNotEmpty()) {
            Timber.i("Listen to LiveGpsPings for followedParticipantIds: $followedParticipantIds")

            try {
                // Ids are joined into the filter's value text, so [4, 17] becomes "(4,17)".
                val ids = followedParticipantIds.map { id ->
                    BigInteger.valueOf(id)
                }.joinToString(",", "(", ")")
                // Rows of gps_pings whose id is one of the followed participants, first as they are
                // and then again on every change; each list received is stored.
                val filter = FilterOperation("id", FilterOperator.IN, ids)
                // collect suspends for as long as the subscription delivers, so this call does not
                // return while listening.
                realtimeChannel.selectAsFlow(GpsPing::id, filter = filter).collect { pings -> gpsPingDao.insertAll(pings) }
            } catch (e: Exception) {
                // Any failure, whether in subscribing or in insertAll, is logged and ends the
                // listening; nothing is rethrown.
                Timber.e(e)
            }
        }
    }
}
