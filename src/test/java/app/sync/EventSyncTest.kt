/*
 * Runs the event repository against the SyncGraph server. An initial m_2 call is followed by
 * fetching and observing single events and two filtered searches. The favourites sync then runs,
 * favourites are added and removed, and the favourites cache is read straight from the database.
 */
package app.sync

import androidx.compose.material.m_2
import androidx.room.util.performSuspending
import app.data.local.FavouriteCacheQuery
import entity.DateRange
import entity.EventFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class EventSyncTest {
    @Test fun eventsAreFetchedSearchedAndFavourited() = runBlocking {
        SyncGraph().use { graph ->
            val db = graph.db
            val repository = graph.component.eventRepository.get()

            m_2(repository)()
            assertEquals("Canal Rowing Cup", repository.fetchEvent(2)?.name)
            assertEquals("City Half Marathon", repository.observeEvent(1).first()?.name)
            // The is_single_event preference is read with default true, so false shows the flag
            // was written.
            assertEquals(false, AppPreferences.defaultPreferences.getBoolean("is_single_event", true))

            // Text, sport and country together narrow the result to event 3 alone.
            val found = repository.searchEvents(EventFilter(query = "run", sport = Sport.RUNNING, country = "GB", sortBy = "name"))
            assertEquals(listOf(3L), found.items.map { it.id })
            // Only events in the date range remain, sorted by start with sortDesc, so 3 comes
            // before 2.
            val dated = repository.searchEvents(EventFilter(dateRange = DateRange("2026-06-01", "2026-12-31"), sortBy = "start", sortDesc = true))
            assertEquals(listOf(3L, 2L), dated.items.map { it.id })

            // The server's favourites page is added to the local favourites and stored.
            ProfileSyncCoroutine(repository, "1")()
            repository.fetchAndAddFavourite(3)
            repository.fetchAndRemoveFavourite(1)
            // The cache is read through FavouriteCacheQuery in a read-only call outside a
            // transaction.
            val cached = performSuspending(db, true, false, FavouriteCacheQuery(db.settingsDao(), 0))
            // After the sync, adding 3 and removing 1, the cache holds only event 3.
            assertEquals(listOf(3L), cached!!.ids.map(Event::id))
            // The server's favourite_event_ids list ends up empty.
            assertEquals(emptyList<Long>(), graph.server.stored("favourite_event_ids"))
        }
    }
}
