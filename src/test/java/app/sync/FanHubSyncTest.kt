package app.sync

import androidx.room.util.performSuspending
import kotlinx.coroutines.runBlocking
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
            val repository = MibenixMessageRepository(graph.api(), db.profileDao2(), db.cheerMessageDao(), db)
            graph.profiles.saveProfile(Profile(1, firstName = "Ann", lastName = "Baker", participant = Participant(1001)), false)

            val id = repository.sendMessage(10, "Go Ann!", MessageVisibility.PUBLIC)!!
            suspend fun local(): List<String>? = performSuspending(db, true, false) { connection ->
                connection.prepare("SELECT author, visibility FROM cheer_message WHERE id = ?").use {
                    it.bindText(1, id.toString())
                    if (it.step()) listOf(it.getText(0), it.getText(1)) else null
                }
            }
            @Suppress("UNCHECKED_CAST")
            fun remote() = (graph.server.stored("messages") as List<Map<String, Any?>>).firstOrNull { it["id"] == id.toString() }
            assertEquals(listOf("Ann Baker", "PUBLIC"), local())
            assertEquals("Go Ann!", remote()?.get("message"))

            repository.updateMessageVisibility(10, id, MessageVisibility.PRIVATE)
            assertEquals("PRIVATE", local()!![1])
            assertEquals("private", remote()?.get("visibility"))

            repository.deleteMessage(10, id)
            assertNull(local())
            assertNull(remote())
        }
    }
}
