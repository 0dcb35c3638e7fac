/*
 * Tests StoryViewModel on a default AppVms. It checks the story state combined from the stored
 * participant, splits, live passing and race, and the refresh and own-participant highlight when a
 * story opens. It also checks the bitmap formatting used for sharing. Rows are written straight
 * into the database before the view model is built, and the tests wait with app.settle for the
 * asynchronous state.
 */
package app.participant.story

import android.graphics.Bitmap
import androidx.room.util.performSuspending
import app.AppVms
import entity.ParticipantSplit
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryViewModelTest {
    private val app = AppVms()

    @After
    fun close() = app.close()

    /**
     * Each call makes a new view model for that participant id, passed as the participantId
     * argument.
     */
    private fun story(id: Long) = app.vm(StoryViewModel::class.java, "participantId" to id)

    @Test
    fun theStoryStateCombinesParticipantSplitsPassingAndRace() {
        val participants = app.graph.participantRepository.get()
        runBlocking {
            // Races are refreshed first so that the combined state can find the race checked by
            // name below.
            app.graph.raceRepository.get().refreshRaces()
            participants.syncServerTime()
            val db = participants.participantDao.database
            // performSuspending with false then true runs the block as a write inside one
            // transaction, so the split and the passing are inserted together on the same
            // connection.
            performSuspending(db, false, true) { c ->
                participants.participantSplitsDao.console.insert(c, ParticipantSplit(1, 1001, "10K", "0:43:10"))
                // The passing's id 5 is the one highlightTimelineEntry must later carry.
                participants.livePassingDao.console.insert(c, LivePassing(5, 1001, 102, ZonedDateTime.now()))
            }
        }
        val vm = story(1001)
        val scope = MainScope()
        vm.combinedState.launchIn(scope)
        app.settle { vm.combinedState.value.race != null }
        val state = vm.combinedState.value
        // The scope is cancelled once the state is read; the asserts use the copy held in state.
        scope.cancel()
        assertEquals(1001L, state.participant?.id)
        assertEquals(listOf("10K"), state.splits.map { it.name })
        assertEquals(5L, state.highlightTimelineEntry?.id)
        assertEquals("Half Marathon", state.race?.name)
    }

    @Test
    fun openingTheStoryRefreshesTheParticipantAndHighlightsTheOwnOne() {
        runBlocking {
            app.graph.participantRepository.get().syncServerTime()
            val profiles = app.graph.profileRepository.get()
            profiles.saveProfile(profiles.profileApi.getProfile(), true)
        }
        val vm = story(1001)
        // currentParticipant is LiveData, and the empty observer keeps it active so its loading
        // runs.
        vm.currentParticipant.observeForever { }
        // With the profile stored for participant 1001, the story of 1001 is highlighted as the
        // user's own.
        assertTrue(app.settle { vm.highlightState.value == true })
        // Opening another participant's story must post a refresh for that participant.
        story(1003)
        assertTrue(app.settle { app.backend.requests.any { it == "POST participants/1003/refresh" } })
    }

    @Test
    fun aBitmapIsStretchedTo1080x1920() {
        app.graph.participantRepository.get()
        // A 540 by 540 RGB_565 bitmap goes in, and the result is 1080 by 1920 in ARGB_8888, so
        // both size and config are changed.
        val shared = story(1001).formatBitmap(Bitmap.createBitmap(540, 540, Bitmap.Config.RGB_565))
        assertEquals(listOf(1080, 1920, Bitmap.Config.ARGB_8888), listOf(shared.width, shared.height, shared.config))
    }
}
