/*
 * Tests the profile repository through SyncGraph. The first test stores a profile and then checks,
 * in order, the LiveData observation, the participant saved with it, and newsletter and
 * notification updates with their analytics event. It ends with two m_2 calls whose results are
 * read back from storage. The second edits a copy of the backend data so it holds no profile. It
 * then checks that ensureUniqueIdentifier clears the local profile and participant and leaves a
 * new server profile carrying the device identifier.
 */
package app.sync

import android.os.Looper
import androidx.compose.material.m_2
import androidx.core.content.edit
import app.storage.AppStorage
import backend.BackendStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileSyncTest {
    @Test fun savedProfileIsObservedAndPatchesReachTheServer() = runBlocking {
        SyncGraph().use { graph ->
            val repository = graph.profiles
            val observed = ArrayList<Profile?>()
            // observeForever lets the LiveData deliver without a lifecycle, with values arriving
            // on the main looper.
            repository.observeProfile().observeForever { observed += it }

            repository.saveProfile(Profile(1, firstName = "Ann", participant = Participant(1001)), true)
            // Idles the Robolectric main looper up to 100 times, 10 ms apart, until a non-null
            // profile arrives, so about a second at most.
            repeat(100) { if (observed.lastOrNull() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            assertEquals("Ann", observed.last()?.firstName)
            // Saving the profile also stored its participant.
            assertEquals(1001L, graph.participants.getParticipant(1001)?.id)

            val newsletter = repository.updateNewsletter(true) as nu.veldezo.shared.data.network.Resource<*>
            assertEquals(true, (newsletter.data as Profile).eventSettings?.newsletter)
            // The newest logged analytics event is named event_newsletter.
            assertEquals("event_newsletter", graph.analytics.firebaseAnalytics.events.last().first)

            // The two flags map to generalUpdates and liveTrackingUpdates, in that order.
            val notifications = repository.updateNotificationSettings(false, true) as nu.veldezo.shared.data.network.Resource<*>
            val settings = (notifications.data as Profile).eventSettings!!
            assertEquals(false, settings.generalUpdates)
            assertEquals(true, settings.liveTrackingUpdates)

            val uploaded = m_2(null, byteArrayOf(1, 2, 3), repository, 7)() as Profile
            assertTrue(uploaded.avatarUrl!!.endsWith("avatars/1"))
            assertEquals(uploaded.avatarUrl, repository.fetchStoredProfile()?.avatarUrl)
            m_2(null, repository, mapOf("first_name" to "Anna"), 8)()
            assertEquals("Anna", repository.fetchStoredProfile()?.firstName)
        }
    }

    @Test fun forbiddenProfileIsClearedAndCreatedAgain() = runBlocking {
        // A server that holds no profile for this user answers 403.
        val data = File.createTempFile("backend", ".json").apply {
            // Renaming the profile key keeps the JSON valid while taking away its profile entry.
            writeText(File(BackendStandIn.DATA_FILE).readText().replace("\"profile\":", "\"old_profile\":"))
        }
        SyncGraph(data).use { graph ->
            val repository = graph.profiles
            repository.saveProfile(Profile(1, participant = Participant(1001)), true)
            // The identifier the server must receive is put into backed-up preferences before the
            // call.
            AppStorage.shouldBackupPreferences.edit { putString("unique_identifier", "device-7") }

            val result = repository.ensureUniqueIdentifier() as nu.veldezo.shared.data.network.Resource<*>

            assertEquals(Status.SUCCESS, result.status)
            // The new profile has id 2, not the stored profile's 1, so it was created again.
            assertEquals(2L, (result.data as Profile).id)
            assertNull(repository.fetchStoredProfile())
            assertNull(graph.participants.getParticipant(1001))
            @Suppress("UNCHECKED_CAST")
            assertEquals("device-7", (graph.server.stored("profile") as Map<String, Any?>)["uniqueIdentifier"])
        }
    }
}
