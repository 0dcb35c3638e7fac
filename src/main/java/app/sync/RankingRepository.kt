package app.sync

import app.api.RankingApi
import app.data.local.ParticipantDao
import app.data.local.ArticleDao
import app.data.local.NotificationsDao
import app.data.local.RankingConverters
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.util.performSuspending
import app.data.local.CacheLookupQuery
import app.event.EventState
import entity.RankingsCache
import nu.veldezo.event_core.data.model.Participant
import app.network.safeApiCall
import queries.StaticQuery

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingConverters,
    val rankingsCacheDao: ArticleDao,
    val rankingFilterDao: NotificationsDao,
    val participantDao: ParticipantDao
) {
    suspend fun refresh() {
        // One write transaction on the rankings database, then one on the rankings cache database
        performSuspending(rankingsDao.__db, false, true, StaticQuery(19))
        performSuspending(rankingsCacheDao.database, false, true, StaticQuery(18))
    }

    suspend fun refreshFilter(query: String) = safeApiCall {
        rankingApi.getRanking(query).also { participantDao.insertAll(it.items) }
    }

    /** The rankings of race [raceId] from the API, stored in place of the race's old ones. */
    suspend fun fetchRankings(raceId: Long) = safeApiCall { refreshRankingsContinuation(raceId) }

    /** The first page of ranking [rankingId] from the API, stored as the ranking's cached page. */
    suspend fun getRanking(rankingId: Long, filters: Map<Long, Any>?) =
        refreshFilterContinuation(rankingId, currentTimestamp(), filters.orEmpty().entries.associate { (key, value) -> key.toString() to value.toString() })

    /** The cached page of ranking [rankingId] in the current event, following local changes. */
    fun getResults(rankingId: Long?): LiveData<List<Participant>> =
        rankingsCacheDao.database.invalidationTracker.createLiveData(arrayOf("rankings_cache"), false) {
            (CacheLookupQuery(2, rankingId ?: -1L, EventState.eventId(), rankingsCacheDao)(it) as RankingsCache?)?.rankings?.items.orEmpty()
        }

    /** The followed participants of ranking [rankingId]'s cached page; emitted only when there are any. */
    fun getFavourites(rankingId: Long?): LiveData<List<Participant>> = MediatorLiveData<List<Participant>>().apply {
        addSource(getResults(rankingId)) { results -> results.filter { it.isFollowing == true }.takeIf { it.isNotEmpty() }?.let { value = it } }
    }

    /** The participants of ranking [rankingId] matching [query], from the API, else (unless [ignoreCache]) from its cached page. */
    fun getPagedRankings(rankingId: Long, query: String?, ignoreCache: Boolean = false): LiveData<List<Participant>> = liveData {
        val page = safeApiCall(RankingFetchJob(this@RankingRepository, EventState.eventId(), rankingId, query, emptyMap())).dataOrNull()
            ?: if (ignoreCache) null else rankingsCacheDao.lookup(rankingId, EventState.eventId())?.rankings
        emit(page?.items.orEmpty())
    }
}
