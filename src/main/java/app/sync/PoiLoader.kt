/*
 * Fetches either a race or an event's places from the race API in the current Prefs language. It
 * then writes the result through the matching DAO's database with Room's performSuspending and
 * returns the fetched value. Each invocation makes one network call and one write.
 */
package app.sync

import app.data.local.DbStatementDispatcher
import app.event.EventState
import app.prefs.Prefs
import androidx.room.util.performSuspending
import nu.veldezo.event_core.data.model.PoiCache

/**
 * Fetches either the places ([loadRace] false) or the race ([loadRace] true) for [eventId],
 * stores the result locally and returns it.
 */
class PoiLoader(
    private val repository: RaceRepository,
    private val eventId: Long,
    private val loadRace: Boolean
) {
    suspend operator fun invoke(): Any? {
        if (loadRace) {
            val race = repository.raceApi.getRace(eventId, Prefs.getEventApiLanguage())
            val raceDao = repository.raceDao
            // The flags ask performSuspending for a write inside a transaction. The race returned
            // to the caller is the API value, not a reread from storage.
            performSuspending(raceDao.database, false, true, DbStatementDispatcher(14, raceDao, race))
            return race
        }
        val places = repository.raceApi.getPlaces(eventId, Prefs.getEventApiLanguage())
        // The cache records both EventState's current event id and this loader's eventId alongside
        // the places.
        val cache = PoiCache(EventState.eventId(), eventId, places)
        val poiCacheDao = repository.poiCacheDao
        performSuspending(poiCacheDao.database, false, true, DbStatementDispatcher(9, poiCacheDao, cache))
        return places
    }
}
