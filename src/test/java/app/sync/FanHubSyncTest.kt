/*
 * Two tests on the fan hub's repositories through SyncGraph. The first sends two cheers for race
 * 10 under a stored profile, then changes the visibility of one and deletes it. After each step it
 * compares the local cheer_message row with the server's stored messages. It finally closes the
 * server to show that failed calls leave the local row as it was. The second feeds pings to a
 * separate ping server, listens for two of three ids and waits for the stored pings flow to show
 * their latest positions.
 */
package app.sync

import androidx.room.util.performSuspending
import backend.SupabaseStandIn
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import nu.veldezo.event_core.data.model.MessageVisibility
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FanHubSyncTest {
    @Test fun messageIsSentChangedAndDeletedOnServerAndLocally() = runBlocking {
        SyncGraph().use { graph ->
            val db = graph.db
            val repository = graph.component.mibenixMessageRepository.get()
            // The stored profile supplies the author name and participant for sent cheers.
            graph.profiles.saveProfile(Profile(1, firstName = "Ann", lastName = "Baker", participant = Participant(1001)), false)

            // sendMessage returns the new message's id, and !! fails the test if sending gave
            // none.
            val id = repository.sendMessage(10, "Go Ann!", MessageVisibility.PUBLIC)!!
            // A second message kept for the offline checks at the end.
            val unsent = repository.sendMessage(10, "Run Ann!", MessageVisibility.PUBLIC)!!
            // Reads the author and visibility of one row with raw SQL in a read-only call, or null
            // when the row is gone.
            suspend fun local(message: UUID = id): List<String>? = performSuspending(db, true, false) { connection ->
                connection.prepare("SELECT author, visibility FROM cheer_message WHERE id = ?").use {
                    it.bindText(1, message.toString())
                    if (it.step()) listOf(it.getText(0), it.getText(1)) else null
                }
            }
            @Suppress("UNCHECKED_CAST")
            fun remote() = (graph.server.stored("messages") as List<Map<String, Any?>>).firstOrNull { it["id"] == id.toString() }
            // The author is the stored profile's first and last name joined by a space.
            assertEquals(listOf("Ann Baker", "PUBLIC"), local())
            assertEquals("Go Ann!", remote()?.get("message"))

            repository.updateMessageVisibility(10, id, MessageVisibility.PRIVATE)
            assertEquals("PRIVATE", local()!![1])
            // The local row keeps the enum name in capitals while the server stores it in lower
            // case.
            assertEquals("private", remote()?.get("visibility"))

            repository.deleteMessage(10, id)
            assertNull(local())
            assertNull(remote())

            // With the server out of reach, nothing changes locally either.
            graph.server.close()
            repository.updateMessageVisibility(10, unsent, MessageVisibility.PRIVATE)
            repository.deleteMessage(10, unsent)
            // Both calls failed with the server closed, so the row keeps its public visibility and
            // is not deleted.
            assertEquals(listOf("Ann Baker", "PUBLIC"), local(unsent))
        }
    }

    @Test fun livePingsOfFollowedParticipantsAreStored() = runBlocking {
        SyncGraph().use { graph ->
            SupabaseStandIn.start().use { supabase ->
                fun ping(id: Long, lat: Double) = supabase.upsertPing(mapOf("id" to id, "latitude" to lat, "longitude" to -0.1, "timestamp" to 1))
                ping(1001, 51.50)
                ping(1002, 51.51)
                val repository = graph.component.gpsPingRepository.get()
                // The flow covers ids 1001 to 1003, but only 1001 and 1003 are listened to below.
                val stored = repository.getPingsByIds(listOf(1001, 1002, 1003))
                // Listening runs in its own coroutine on Dispatchers.IO so the test can keep
                // sending pings, and it is cancelled at the end.
                val listening = launch(Dispatchers.IO) { repository.listenForPings(listOf(1001, 1003)) }

                // Waits up to 20 seconds for the first stored ping, so the listener is working
                // before new pings are sent.
                withTimeout(20_000) { stored.first { it.isNotEmpty() } }
                ping(1003, 51.52)
                ping(1001, 51.53)
                ping(1002, 51.54)
                // Matches only when the latitudes are exactly 51.53 then 51.52: the newer ping of
                // 1001 replaced its older one, the ping of 1003 arrived, and no ping of 1002 is in
                // the list, since 1002 is not listened to.
                val pings = withTimeout(20_000) { stored.first { list -> list.map { it.latitude } == listOf(51.53, 51.52) } }
                assertEquals(listOf(1001L, 1003L), pings.map { it.id })
                listening.cancel()
            }
        }
    }
}

