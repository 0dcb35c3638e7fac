/*
 * Drives MibenixViewModel through an AppVms built on a backend data file, collecting its uiState
 * in a MainScope so the combined state keeps updating. Each test first syncs server time and,
 * unless told otherwise, fetches and stores the signed-in profile. It then creates the view model
 * for a participant id and waits with app.settle for a condition on the state or on the recorded
 * backend requests. The tests cover the combined state, the loaders run at creation, paging of
 * cheers, start-number navigation for guests and signed-in users, and cancelling the cheers job
 * when the view model store is cleared.
 */
package app.mibenix

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.AppVms
import backend.BackendStandIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.mibenix.MibenixTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MibenixViewModelTest {
    /** The backend's data file, which a test may replace before it first uses [app]. */
    private var data = File(BackendStandIn.DATA_FILE)
    /**
     * close() reads app too, so a test that never used it still builds one at teardown.
     */
    private val app by lazy { AppVms(data) }
    private val scope = MainScope()

    @After
    fun close() {
        // Cancelling the scope first stops the uiState collectors before app is closed.
        scope.cancel()
        app.close()
    }

    /** The fan hub of [participantId] (Ann's, 1001, whose profile is stored when [signedIn]), with its state collected. */
    private fun hub(signedIn: Boolean = true, participantId: Long = 1001): MibenixViewModel {
        runBlocking {
            app.graph.participantRepository.get().syncServerTime()
            val profiles = app.graph.profileRepository.get()
            // With signedIn false nothing is saved, so the hub sees no stored profile and treats
            // the user as a guest.
            if (signedIn) profiles.saveProfile(profiles.profileApi.getProfile(), true)
        }
        // Collecting uiState in scope keeps it active while the test reads uiState.value.
        return app.vm(MibenixViewModel::class.java, "participantId" to participantId).also { it.uiState.launchIn(scope) }
    }

    @Test
    fun theHubStateCombinesParticipantRaceProfileAndParticipations() {
        val vm = hub()
        // settle returns whether the condition came true, so assertTrue fails if the state never
        // finishes loading.
        assertTrue(app.settle { vm.uiState.value.run { race != null && participations.isNotEmpty() && !loading } })
        val state = vm.uiState.value
        assertEquals(1001L, state.participant?.id)
        assertEquals("Half Marathon", state.race?.name)
        assertEquals("Ann", state.participantProfile?.firstName)
        assertEquals(listOf(1001L), state.participations.map { it.id })
        assertTrue(state.authenticated)
        assertEquals(MibenixTab.CHEERS, state.tab)
    }

    @Test
    fun itsLoadersRunWhenItIsCreated() {
        hub()
        val loads = listOf("POST participants/1001/refresh", "GET participants/1001/passings", "GET profile/participations", "GET participants/1001/profile")
        // containsAll checks that each of the four calls was made, in any order and alongside any
        // others.
        assertTrue(app.settle { app.backend.requests.containsAll(loads) })
        // The races call is matched by prefix, so any query after "GET races" counts.
        assertTrue(app.backend.requests.any { it.startsWith("GET races") })
    }

    @Test
    fun anotherRunnersHubShowsThatRunnersProfile() {
        val vm = hub(participantId = 1002)
        assertTrue(app.settle { vm.uiState.value.participantProfile != null })
        assertEquals("Ben", vm.uiState.value.participantProfile?.firstName)
    }

    @Test
    fun cheersComePageByPage() {
        // Builds 25 cheer messages for race 10, more than the first page of at least 20 rows
        // checked below.
        val messages = (1..25).joinToString(",") {
            """{"id": "00000000-0000-0000-0000-0000000000${"%02d".format(it)}", "author": "Fan $it", "date": "2026-04-05T10:${"%02d".format(it)}:00+01:00", "message": "Go $it", "visibility": "PUBLIC", "reactions": [], "raceId": 10}"""
        }
        data = File.createTempFile("backend", ".json").apply {
            // Drops the closing brace of the data file and appends a messages array, so the
            // written file is the same JSON object with 25 more messages; this must happen before
            // hub() first touches app.
            writeText(File(BackendStandIn.DATA_FILE).readText().trimEnd().removeSuffix("}") + """, "messages": [$messages]}""")
        }
        val vm = hub()
        app.settle { !vm.uiState.value.loading }
        // A presenter that ignores events still tracks size and supports indexed reads, which are
        // all the test needs.
        val presenter = object : PagingDataPresenter<Any>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch { vm.uiState.value.messages.collectLatest { presenter.collectFrom(it as PagingData<Any>) } }
        // The first page fills at least 20 rows.
        assertTrue(app.settle { presenter.size >= 20 })
        // Reading the last row asks for the next page; it is read again, as a list binds its rows again, in case
        // a new generation of the stored rows came in between and took the first ask with it.
        assertTrue(app.settle { presenter[presenter.size - 1]; presenter.size == 25 })
        // Exactly two message requests, one per page: 20 rows, then the remaining 5 for a total of
        // 25, so the repeated reads of the last row fetched nothing extra.
        assertEquals(listOf("GET races/10/messages", "GET races/10/messages"), app.backend.requests.filter { it.contains("messages") })
    }

    @Test
    fun askingForTheStartNumberNeedsALoginFirst() {
        val guest = hub(signedIn = false)
        app.settle { !guest.uiState.value.loading }
        guest.showStartNumber()
        // Without a stored profile, asking for the start number yields ShowLogin instead of the
        // sheet.
        assertTrue(app.settle { guest.uiState.value.navigationEvent == ShowLogin })
    }

    @Test
    fun aSignedInUserGetsTheStartNumberSheet() {
        val vm = hub()
        app.settle { !vm.uiState.value.loading }
        vm.showStartNumber()
        // 101 is the start number stored for participant 1001 in the backend data.
        assertTrue(app.settle { vm.uiState.value.navigationEvent == ShowStartNumber("101") })
        // The navigation direction carries the start number as its startNumber argument.
        assertEquals("101", (vm.uiState.value.navigationEvent as ShowStartNumber).direction.arguments.getString("startNumber"))
    }

    @Test
    fun clearingTheHubCancelsTheCheersJob() {
        val vm = hub()
        // The private cheersRouter field is read by reflection so the test can set its job.
        val router = MibenixViewModel::class.java.getDeclaredField("cheersRouter").apply { isAccessible = true }.get(vm) as CheersRouter
        // Unconfined with awaitCancellation gives a job that starts at once and ends only when
        // cancelled.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { awaitCancellation() }
        router.job = job
        // Clearing the activity's store calls onCleared on the view model, which must cancel the
        // router's job and set it to null.
        app.activity.viewModelStore.clear()
        assertTrue(job.isCancelled)
        assertEquals(null, router.job)
    }
}
