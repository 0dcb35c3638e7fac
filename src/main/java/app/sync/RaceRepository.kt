package app.sync

import androidx.lifecycle.LiveData
import app.api.RaceApi
import app.data.local.PoiCacheDao
import app.data.local.RankingConverters
import app.data.local.RankingQuery
import app.data.local.RaceQuery
import androidx.room.util.performSuspending
import app.event.EventState
import app.network.safeApiCall
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Ranking

class RaceRepository(
    val raceApi: RaceApi,
    val raceDao: app.data.local.RaceRepository,
    val poiCacheDao: PoiCacheDao
) {

    /**
     * Erases all cached race and POI data
     */
    suspend fun clearCache() {
        // Races and POI caches are cleared together, so neither table outlives the other after a
        // reset.
        raceDao.deleteAll()
        poiCacheDao.deleteAll()
    }

    /**
     * Get [Race] data in a [LiveData] to be able to listen to local changes
     */
    fun observeRace(id: Long): LiveData<Race?> {
        return raceDao.getRace(id)
    }

    /** The stored race [id], or null. */
    suspend fun getRace(id: Long): Race? =
        performSuspending(raceDao.database, true, false, RaceQuery(id, raceDao, 1))

    /**
     * Get all cached [Race] in a [LiveData] to be able to listen to local changes
     */
    fun observeRaces(): LiveData<List<Race>?> {
        return raceDao.getRaces()
    }

    /**
     * Get cached [PoiCache] in a [LiveData] to be able to listen to local changes
     */
    fun observePoiCache(raceId: Long): LiveData<PoiCache?> {
        // The event is fixed when observation starts; the returned LiveData keeps querying the
        // cache of that event.
        val eventId = EventState.eventId()
        return poiCacheDao.observePoiCache(raceId, eventId)
    }

    /**
     * Get the cached POI data for a given race ID
     */
    suspend fun refreshPoiCache(raceId: Long): PoiCache? {
        val eventId = EventState.eventId()
        // This only reads the local cache of the current event; nothing is fetched from the API.
        return poiCacheDao.getPoiCache(raceId, eventId)
    }

    /**
     * Refresh all races with basic info
     */
    suspend fun refreshRaces(timestamp: Long = currentTimestamp()) = safeApiCall {
        refreshRacesContinuation(timestamp)
    }

    /**
     * Refresh all races with all necessary info
     */
    suspend fun refreshRacesAndTimelines(timestamp: Long = currentTimestamp()) = safeApiCall {
        // Requests routes and timelines, and true makes the continuation store races with
        // insertAll instead of merging.
        refreshRaceTimelinesContinuation(timestamp, "route,timelines", true)
    }

    /**
     * Get the stored [Ranking] with [rankingId] in a [LiveData] to be able to listen to local changes
     */
    @Suppress("UNCHECKED_CAST")
    fun getRanking(rankingId: Long?): LiveData<Ranking?> =
        raceDao.database.invalidationTracker.createLiveData(
            arrayOf("ranking"), false, RankingQuery(rankingId ?: -1L, RankingConverters(raceDao.database), 1)
        ) as LiveData<Ranking?>
}
