package app.sync

import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.material.o_2
import androidx.compose.ui.input.pointer.g0_2
import androidx.lifecycle.e1_2

import app.data.local.ParticipantDao
import app.data.local.ParticipantStatsDao

import com.google.android.gms.internal.measurement.y3_2

import io.github.jan.supabase.postgrest.query.filter.FilterOperator

import java.math.BigInteger

import nu.veldezo.event_core.data.model.GpsPing

class GpsPingRepository(
    moshi: ar.i0_2,
    supabase: ns.d_2,
    val gpsPingDao: ParticipantStatsDao,
    val participantDao: ParticipantDao,
) {
    val realtimeChannel: ct.a_2

    init {
        val postgrest = y3_2.n(supabase) as at.h_2
        realtimeChannel = ct.a_2(postgrest, "gps_pings", postgrest.f.d)
    }

    fun getPingsByIds(participantIds: List<Long>): bb.j_2 {
        val dao = gpsPingDao
        val builder = StringBuilder()
        builder.append("SELECT * FROM gps_ping WHERE id IN (")
        ve.g_2.e(participantIds.size, builder)
        val query = builder.append(")").toString()
        return ye.i_2.j(dao.db, arrayOf("gps_ping"), d0_2(query, participantIds, dao, 14))
    }

    suspend fun listenForPings(followedParticipantIds: List<Long>) {
        // An empty id list skips subscribing entirely, so nothing is logged or opened.
        if (followedParticipantIds.isNotEmpty()) {
            ia0.b_2.a.c("Listen to LiveGpsPings for followedParticipantIds: $followedParticipantIds")

            try {
                // Ids are joined into one parenthesised list for the IN filter, e.g. [3, 7]
                // becomes "(3,7)".
                val ids = followedParticipantIds.map { id ->
                    BigInteger.valueOf(id)
                }.joinToString(",", "(", ")")
                val queryBuilder = realtimeChannel
                val filter = dt.a_2(FilterOperator.IN, ids)
                val postgrest = queryBuilder.b as at.h_2
                val primaryKeys = listOf(GpsPing::id).map { property ->
                    gt.w_2(postgrest.f.e.a(property), g0_2(25, property))
                }

                // Build a unique channel id from schema, table and a running counter
                val realtime = x0.m_2.e0(postgrest.e) as gt.n0_2
                val schema = queryBuilder.d as String
                val table = queryBuilder.c as String
                // getAndAdd returns the counter before incrementing, so successive calls get
                // schema:table:0, then schema:table:1.
                val channelId = schema + ":" + table + ":" + realtime.v.getAndAdd(1)
                val topic = "realtime:" + channelId
                val broadcast = gt.c_2()
                broadcast.a = false
                broadcast.b = false
                val presence = gt.v()
                presence.a = ""
                presence.b = false

                // Reuse an already registered channel for this topic
                val key = "realtime:" + channelId
                val channels = realtime.l
                val channel: gt.g0_2
                if (channels.containsKey(key)) {
                    channel = channels.get(key)!! as gt.g0_2
                } else {
                    channel = gt.g0_2(realtime, topic, broadcast, presence)
                    realtime.k.put(key, channel)
                }

                val flow = wy.r_2(
                    c30.l0_2(e1_2(queryBuilder, channel, filter, primaryKeys, null, 4)),
                    o_2(5, realtime, channel, null),
                )
                flow.c(`as`.c_2(19, this))
            } catch (e: Exception) {
                ia0.b_2.a.d(e)
            }
        }
    }
}
