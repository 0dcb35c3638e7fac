package app.sync

import app.api.TimelineApi
import app.data.local.RaceDao
import androidx.room.util.performSuspending
import queries.StaticQuery

/**
 * refreshTimeline touches only the local database; timelineApi is not called from this class.
 */
class TimelineRepository(
    val timelineDao: RaceDao,
    val timelineApi: TimelineApi,
) {

    suspend fun refreshTimeline() {
        // Write transaction on the timeline database
        performSuspending(timelineDao.database, false, true, StaticQuery(21))
    }

}
