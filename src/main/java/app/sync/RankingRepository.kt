package app.sync

import app.api.RankingApi
import app.data.local.ParticipantDao
import app.data.local.ArticleDao
import app.data.local.NotificationsDao
import app.data.local.RankingConverters
import androidx.room.util.performSuspending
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

    suspend fun refreshFilter(query: String): Any? {
        return safeApiCall(androidx.compose.material.m_2(9, this, query))
    }
}
