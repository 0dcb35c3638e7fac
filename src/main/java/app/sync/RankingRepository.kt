package app.sync

import app.api.RankingApi
import app.data.local.ParticipantDao
import dao.RankingFilterDao
import dao.RankingsCacheDao
import dao.RankingsDao
import dbutil.performSuspending
import app.network.safeApiCall
import statement.TransactionBlock

class RankingRepository(
    val rankingApi: RankingApi,
    val rankingsDao: RankingsDao,
    val rankingsCacheDao: RankingsCacheDao,
    val rankingFilterDao: RankingFilterDao,
    val participantDao: ParticipantDao
) {
    suspend fun refresh() {
        // One write transaction on the rankings database, then one on the rankings cache database
        performSuspending(TransactionBlock(19), rankingsDao.database, false, true)
        performSuspending(TransactionBlock(18), rankingsCacheDao.database, false, true)
    }

    suspend fun refreshFilter(query: String): Any? {
        return safeApiCall(androidx.compose.material.m_2(9, this, query))
    }
}
