/*
 * Tests the participant repository against one SyncGraph per test, closed in @After. The tests
 * cover the following sync, which drops locally followed participants the server does not follow,
 * keeps non-followed local ones and saves the server's followed list. They also cover updates to
 * the user's own participant, which must reach both the server and the stored profile, refreshes
 * that keep the local follow flag, and follow calls for a user with no stored profile.
 */
package app.sync

import androidx.compose.material.m_2
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParticipantSyncTest {
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh graph and no server
     * state carries over.
     */
    private val graph = SyncGraph()
    private val repository = graph.participants

    @After fun close() = graph.close()

    @Test fun followingSyncPrunesTheUnfollowedAndSavesTheFollowed() = runBlocking {
        // 999 is marked followed and 998 not; neither is among the followed participants after the
        // sync.
        repository.saveParticipants(listOf(Participant(999, isFollowing = true), Participant(998, isFollowing = false)))

        FollowingSync(-1, repository)()

        // The observed participants become exactly 1001 and 1003; they are sorted here because
        // order is not asserted.
        assertEquals(listOf(1001L, 1003L), repository.observeParticipants().first().map { it.id }.sorted())
        // 999 was followed only locally, so the sync removes it.
        assertNull(repository.getParticipant(999))
        // 998 was never followed, so it stays, still with isFollowing false.
        assertEquals(false, repository.getParticipant(998)?.isFollowing)

        m_2(6, repository, "participants?q=ann")()
        assertEquals("Fisher", repository.getParticipant(1005)?.lastName)
    }

    @Test fun ownParticipantChangesReachServerParticipantAndProfile() = runBlocking {
        // The stored profile links to participant 1001 in race 10, which the calls on the user's
        // own participant use.
        graph.profiles.saveProfile(Profile(1, participant = Participant(1001, raceId = 10)), true)

        assertEquals(Status.SUCCESS, repository.setPincode(1, "4321").status)
        assertEquals(Status.SUCCESS, repository.setGpsEnabled(1, true).status)
        val passing = repository.recordPassing(1, ZonedDateTime.parse("2026-04-05T10:15:00+01:00"), false, true)

        assertEquals("Ann", passing.data?.firstName)
        @Suppress("UNCHECKED_CAST")
        val own = (graph.server.stored("participants") as List<Map<String, Any?>>).first { it["id"] == 1001L }
        assertEquals("4321", own["pincode"])
        assertEquals(true, own["gpsEnabled"])
        assertEquals(1, (own["passings"] as List<*>).size)
        // The stored profile's participant was updated as well.
        assertEquals("Ann", graph.profiles.fetchStoredProfile()?.participant?.firstName)
        assertEquals("101", repository.getParticipant(1001)?.startNumber)
    }

    @Test fun refreshAndStatsKeepTheLocalFollowFlag() = runBlocking {
        graph.profiles.saveProfile(Profile(1, participant = Participant(1001)), false)
        // The local 1001 is not followed, and the refresh below must not overwrite that.
        repository.saveParticipants(listOf(Participant(1001, isFollowing = false)))

        assertEquals(1002L, (repository.refreshParticipant(1002).data as Participant).id)
        assertEquals(Status.SUCCESS, (repository.fetchParticipantStats(1) as nu.veldezo.shared.data.network.Resource<*>).status)

        val stored = repository.getParticipant(1001)!!
        // The result comes from the server, while the follow flag keeps the local value.
        assertEquals("1:32:10", stored.result)
        assertEquals(false, stored.isFollowing)
    }

    @Test fun anonymousUserFollowsAndUnfollows() = runBlocking {
        // On participant 1002, the third argument 0 yields a followed participant, while 1 and 2
        // yield an unfollowed one.
        val followed = ParticipantFollowCall(repository, 1002, 0)() as Participant
        assertTrue(followed.isFollowing!!)
        assertEquals(false, (ParticipantFollowCall(repository, 1002, 1)() as Participant).isFollowing)
        assertEquals(false, (ParticipantFollowCall(repository, 1002, 2)() as Participant).isFollowing)
    }
}
