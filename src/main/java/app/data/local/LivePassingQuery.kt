package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.eventdb.EventConverters
import nu.veldezo.event_core.data.model.LivePassing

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
