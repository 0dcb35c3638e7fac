/*
 * Serves the live-passing timeline from the race database. refreshTimeline runs a fixed statement
 * inside a write transaction. getTimeline returns LiveData that reruns its query whenever the
 * live_passing table is invalidated, and it turns each row into a LivePassing through the
 * database's EventConverters. The timeline API is held but not called here.
 */
package app.sync

import app.api.TimelineApi
import app.data.local.RaceDao
import androidx.lifecycle.LiveData
import androidx.room.util.performSuspending
import app.data.local.readLivePassing
import app.eventdb.EventConverters
import nu.veldezo.event_core.data.model.LivePassing
import queries.StaticQuery

class TimelineRepository(
    val timelineDao: RaceDao,
    val timelineApi: TimelineApi,
) {

    suspend fun refreshTimeline() {
        // Write transaction on the timeline database
        performSuspending(timelineDao.database, false, true, StaticQuery(21))
    }

    /** The live passings at the course's timing points, oldest first, followed as they change. */
    fun getTimeline(): LiveData<List<LivePassing>> =
        timelineDao.database.invalidationTracker.createLiveData(arrayOf("live_passing"), false) { connection ->
            connection.prepare("SELECT * FROM live_passing ORDER BY time, id").use {
                val converters = timelineDao.database.getTypeConverter(EventConverters::class)
                buildList { while (it.step()) add(readLivePassing(it, converters)) }
            }
        }

}
