/*
 * Tests the race repository through SyncGraph. It covers a plain refresh without timelines, a
 * refresh with timelines and LiveData observation of stored races. It also loads points of
 * interest for race 10 and checks that they are written to the cache.
 */
package app.sync

import android.os.Looper
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.shared.data.network.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RaceSyncTest {
    @Test fun racesRefreshWithAndWithoutTimelinesAndPoisAreCached() = runBlocking {
        SyncGraph().use { graph ->
            val repository = graph.races
            val basic = repository.refreshRaces()
            assertEquals(Status.SUCCESS, basic.status)
            // A plain refresh leaves every race's timelines empty.
            assertTrue(basic.data!!.all { it.timelines.isEmpty() })

            val full = repository.refreshRacesAndTimelines()
            // Race 10's timelines come back in order, with the start first.
            assertEquals(listOf("Start", "Finish"), full.data!!.first { it.id == 10L }.timelines.map { it.name })

            val races = repository.observeRaces()
            var seen: List<*>? = null
            races.observeForever { seen = it }
            // Idles the main looper until the observer sees a non-empty list, for about a second
            // at most.
            repeat(100) { if (seen.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            assertEquals(2, seen!!.size)

            // The global current event is set before the points of interest are loaded, and it
            // stays set after this test.
            app.event.EventState.event.value = Event(1)
            @Suppress("UNCHECKED_CAST")
            val places = PoiLoader(repository, 10, false)() as List<Poi>
            assertEquals(listOf("Water station", "First aid"), places.map { it.name })
            // The cache refreshed for race 10 holds the same list the loader returned.
            assertEquals(places, repository.refreshPoiCache(10)?.pois)
        }
    }
}
