/*
 * Keeps events and one cached list of favourites in step between the remote API and the local Room
 * database. Single-event reads and writes run as Room blocks through performSuspending or
 * createFlow on the event DAO's database. Favourite changes read the whole cached list, change it
 * in memory and write it back. The fetch-and-change methods call the API first, save the returned
 * event, and only then update that list. Searching turns a filter into a JSON string before
 * passing it to a separate block.
 */
package app.sync

import app.api.EventApi
import app.data.local.EventDao
import app.data.local.EventQuery
import app.data.local.FavouriteCacheQuery
import app.data.local.SaveEventBlock
import app.data.local.SettingsDao
import app.data.local.SplitsDao
import blocks.EventsSaveBlock
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import coroutines.SuspendRunner
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import entity.CachedIds
import entity.EventFilter
import filters.EventRemovalPredicate
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection

class EventRepository(
    val eventApi: EventApi,
    private val eventDao: EventDao,
    private val eventsOverviewDao: SplitsDao,
    private val favouriteEventsCacheDao: SettingsDao,
    private val moshi: Moshi,
) {
    /** What a story shows of [event]: its name, dates and place. */
    fun getEventDetail(event: Event): String =
        listOfNotNull(event.name, event.dateText().ifEmpty { null }, event.location).joinToString(" · ")

    /**
     * Emits the event for id, and because the table list names "event", it emits again whenever
     * Room sees that table change.
     */
    fun observeEvent(id: Long): Flow<Event?> {
        return createFlow(eventDao.database, false, arrayOf("event"), EventQuery(id, eventDao, 1))
    }

    suspend fun fetchEvent(id: Long): Event? {
        // This is a read-only, non-transactional one-shot read that yields Event?, so callers must
        // handle null.
        return performSuspending(eventDao.database, true, false, EventQuery(id, eventDao, 0))
    }

    suspend fun saveEvent(event: Event) {
        // The write runs as a transaction, so the block's changes are applied together or not at
        // all.
        performSuspending(eventDao.database, false, true, SaveEventBlock(eventDao, event, 0))
    }

    suspend fun saveEvents(events: List<Event>) {
        // The whole list is written in one transaction instead of one per event.
        performSuspending(eventDao.database, false, true, EventsSaveBlock(23, eventDao, events))
    }

    suspend fun addFavourite(event: Event) {
        // The cache is read outside a transaction, and a missing row counts as an empty list.
        val currentFavourites = performSuspending(
            favouriteEventsCacheDao.database,
            true,
            false,
            FavouriteCacheQuery(favouriteEventsCacheDao, 0),
        )

        // Add the event
        val updatedFavourites = (currentFavourites?.ids.orEmpty() + event).toMutableList()

        // The event is appended with no duplicate check, so adding one that is already present
        // stores it twice. updatedAt is set to -1 on every write.
        val entity = CachedIds(
            ids = updatedFavourites,
            updatedAt = -1
        )

        favouriteEventsCacheDao.saveFavouriteCache(entity)
    }

    /**
     * This works like addFavourite but appends the whole list in order, so cache [A] plus [B, C]
     * gives [A, B, C].
     */
    suspend fun addFavouriteIds(ids: List<Event>) {
        val currentFavourites = performSuspending(
            favouriteEventsCacheDao.database,
            true,
            false,
            FavouriteCacheQuery(favouriteEventsCacheDao, 0),
        )

        // Add the events
        val updatedFavourites = (currentFavourites?.ids.orEmpty() + ids).toMutableList()

        val entity = CachedIds(
            ids = updatedFavourites,
            updatedAt = -1
        )

        favouriteEventsCacheDao.saveFavouriteCache(entity)
    }

    /**
     * If the API call throws, nothing is saved and the cache is left unchanged.
     */
    suspend fun fetchAndAddFavourite(id: Long): Event {
        // Save the event
        val event = eventApi.getEvent(id)
        // The event row is saved before the favourites cache is touched.
        saveEvent(event)

        // Add the event
        addFavourite(event)
        return event
    }

    suspend fun removeFavourite(event: Event) {
        val currentFavourites = performSuspending(
            favouriteEventsCacheDao.database,
            true,
            false,
            FavouriteCacheQuery(favouriteEventsCacheDao, 0),
        )

        // Remove the event
        val updatedFavourites = (currentFavourites?.ids.orEmpty()).toMutableList()
        // Entries are compared by id only, so every cached entry with event.id is dropped. An id
        // that isn't present leaves the list as it was, but the cache is still rewritten.
        updatedFavourites.removeIf(EventRemovalPredicate(1) { other -> (other as Event).id == event.id })

        val entity = CachedIds(
            ids = updatedFavourites,
            updatedAt = -1
        )

        favouriteEventsCacheDao.saveFavouriteCache(entity)
    }

    /**
     * Unfavourites the event on the server, then stores the event the server returns and drops it
     * from the local cache.
     */
    suspend fun fetchAndRemoveFavourite(id: Long): Event {
        // Save the event
        val event = eventApi.unfavouriteEvent(id)
        saveEvent(event)

        // Remove the event
        removeFavourite(event)
        return event
    }

    suspend fun searchEvents(filter: EventFilter?): PagedCollection<Event> {
        // A null filter gives a null filterJson. Otherwise the fields go into one JSON object
        // through a Map<String, Any> adapter.
        val filterJson = filter?.let {
            val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            // dateRange becomes a two-element list, so a start a and an end b are written as
            // "date":[a,b].
            moshi.adapter<Any>(type, emptySet(), null).toJson(mapOf(
                "query" to (it.query),
                "sport" to (it.sport),
                "date" to (it.dateRange?.let { dateRange -> listOf(dateRange.start, dateRange.end) }),
                "date_after" to (it.dateAfter),
                "country" to (it.country),
                "distance" to (it.distance),
                "state" to (it.state),
                "radius" to (it.radius),
                "sort_by" to (it.sortBy),
                "sort_desc" to (it.sortDesc),
            ))
        }
        // The JSON string, not the filter, is passed on to SearchEventsBlock together with this
        // repository.
        return SuspendRunner.run(SearchEventsBlock(this@EventRepository, filterJson, 0))
    }
}
