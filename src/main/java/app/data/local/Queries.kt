package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.eventdb.EventConverters
import nu.veldezo.event_core.data.model.LivePassing

// The latest live passing of a participant; as in the other merged lambdas, kind only tells apart
// the DAO methods (suspend, Flow, LiveData) that share the statement.
class LivePassingQuery(val participantId: Long, val dao: LivePassingDao, val kind: Int) : (SQLiteConnection) -> LivePassing? {
    override fun invoke(_connection: SQLiteConnection): LivePassing? =
        _connection.prepare("SELECT * FROM live_passing WHERE participant_id = ? ORDER BY time DESC LIMIT 1").use { stmt ->
            stmt.bindLong(1, participantId)
            if (!stmt.step()) return null
            val timeIndex = getColumnIndexOrThrow(stmt, "time")
            val loopIndex = getColumnIndexOrThrow(stmt, "timing_loop_id")
            LivePassing(
                id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
                participantId = stmt.getLong(getColumnIndexOrThrow(stmt, "participant_id")),
                timingLoopId = if (stmt.isNull(loopIndex)) null else stmt.getLong(loopIndex),
                time = dao.database.getTypeConverter(EventConverters::class)
                    .toZonedDateTime(if (stmt.isNull(timeIndex)) null else stmt.getText(timeIndex)),
            )
        }
}
