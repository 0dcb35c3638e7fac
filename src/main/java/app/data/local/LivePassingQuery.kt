/*
 * Reads one participant's most recent live passing from the live_passing table on a Room
 * connection and maps the row to a LivePassing. The query object binds the id, steps once and
 * passes the row to readLivePassing. Other code in the package can reuse that function for any
 * statement positioned on a live_passing row, since it finds every column by name.
 */
package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.eventdb.EventConverters
import nu.veldezo.event_core.data.model.LivePassing

/** The latest live passing of participant [id] (`live_passing`), or null; the kind only tells who observes it. */
class LivePassingQuery(val id: Long, val dao: LivePassingDao, val kind: Int) : (SQLiteConnection) -> LivePassing? {
    override fun invoke(connection: SQLiteConnection): LivePassing? =
        connection.prepare("SELECT * FROM live_passing WHERE participant_id = ? ORDER BY time DESC, id DESC LIMIT 1").use {
            it.bindLong(1, id)
            if (it.step()) readLivePassing(it, dao.database.getTypeConverter(EventConverters::class)) else null
        }
}

internal fun readLivePassing(row: SQLiteStatement, converters: EventConverters): LivePassing {
    val loop = getColumnIndexOrThrow(row, "timing_loop_id")
    val time = getColumnIndexOrThrow(row, "time")
    return LivePassing(
        id = row.getLong(getColumnIndexOrThrow(row, "id")),
        participantId = row.getLong(getColumnIndexOrThrow(row, "participant_id")),
        timingLoopId = if (row.isNull(loop)) null else row.getLong(loop),
        time = converters.toZonedDateTime(if (row.isNull(time)) null else row.getText(time)),
    )
}
