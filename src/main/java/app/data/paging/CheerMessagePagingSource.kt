/*
 * Pages the cheer messages stored for a participant's race straight out of Room for the Paging
 * library. Each load runs one read-only query that finds the race through the participant table
 * and maps the rows with readMessage. Keys are plain row offsets, so a page is located by counting
 * rows. The observer is added when the source is made and removed in the invalidated callback.
 */
package app.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.data.local.CheerMessageDao
import app.eventdb.EventConverters
import com.squareup.moshi.Types
import java.util.UUID
import nu.veldezo.event_core.data.model.MessageVisibility
import nu.veldezo.event_core.data.model.MibenixMessage

/**
 * The stored fan-hub messages of the race of participant [participantId], newest first, a page at a
 * time (the key is the row offset); any change of the table makes a new source.
 */
class CheerMessagePagingSource(private val participantId: Long, private val dao: CheerMessageDao) : PagingSource<Int, MibenixMessage>() {
    private val observer = object : InvalidationTracker.Observer("cheer_message") {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        dao.database.invalidationTracker.addObserver(observer)
        // Without this removal, every replaced source would stay registered and keep receiving
        // table changes.
        registerInvalidatedCallback { dao.database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MibenixMessage> {
        val offset = params.key ?: 0
        val rows = performSuspending(dao.database, true, false) { connection ->
            connection.prepare(
                "SELECT * FROM cheer_message WHERE race_id = (SELECT race_id FROM participant WHERE id = ?) ORDER BY date DESC, id LIMIT ? OFFSET ?"
            ).use {
                it.bindLong(1, participantId)
                it.bindLong(2, params.loadSize.toLong())
                it.bindLong(3, offset.toLong())
                val converters = dao.database.getTypeConverter(EventConverters::class)
                buildList { while (it.step()) add(readMessage(it, converters)) }
            }
        }
        return LoadResult.Page(
            rows,
            prevKey = if (offset == 0) null else (offset - params.loadSize).coerceAtLeast(0),
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
        )
    }

    /**
     * With no refresh key, load falls back to offset 0, so a refresh starts again from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, MibenixMessage>): Int? = null
}

internal fun readMessage(row: SQLiteStatement, converters: EventConverters): MibenixMessage {
    fun text(column: String) = getColumnIndexOrThrow(row, column).let { if (row.isNull(it)) null else row.getText(it) }
    return MibenixMessage(
        id = UUID.fromString(text("id")),
        author = text("author"),
        avatar = text("avatar"),
        date = converters.toZonedDateTime(text("date"))!!,
        message = text("message")!!,
        visibility = MessageVisibility.valueOf(text("visibility")!!),
        reactions = converters.fromJson<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), text("reactions")).orEmpty(),
        raceId = row.getLong(getColumnIndexOrThrow(row, "race_id")),
    )
}
