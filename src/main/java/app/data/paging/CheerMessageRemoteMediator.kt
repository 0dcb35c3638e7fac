/*
 * Fetches a race's cheer messages from the messages API page by page and stores them in
 * cheer_message, where the paging source reads them. Each load finds the race through the
 * participant row and asks the API for a 1-based page. In one write transaction it clears the race
 * on refresh, inserts the messages and records for each message the page before and the page
 * after. An append reads the next page number back from the key of the last item shown.
 */
package app.data.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.util.performSuspending
import app.api.MibenixMessagesApi
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.MibenixMessage

/**
 * The fan hub's cheers mediator: loads the messages of participant [participantId]'s race from the
 * backend a page at a time into the cheer_message table (a refresh replaces the race's rows), with
 * each message's next page kept in message_remote_keys.
 */
@OptIn(ExperimentalPagingApi::class)
class CheerMessageRemoteMediator(
    private val participantId: Long,
    private val api: MibenixMessagesApi,
    private val db: EventDatabase,
) : RemoteMediator<Int, MibenixMessage>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MibenixMessage>): MediatorResult {
        val page = when (loadType) {
            // Only appends extend the list, and newer messages arrive through a refresh, which
            // reloads page 1.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.REFRESH -> 1
            LoadType.APPEND -> state.lastItemOrNull()?.let { nextKey(it) }?.toInt()
                ?: return MediatorResult.Success(endOfPaginationReached = state.lastItemOrNull() != null)
        }
        return try {
            val raceId = performSuspending(db, true, false) { connection ->
                connection.prepare("SELECT race_id FROM participant WHERE id = ?").use {
                    it.bindLong(1, participantId)
                    if (it.step()) it.getLong(0) else null
                }
            } ?: return MediatorResult.Success(endOfPaginationReached = true)
            val collection = api.getMessages(raceId, page, state.config.pageSize)
            // For example, page 3 with a next link gives next "4". Without a link, next stays null
            // and ends pagination.
            val next = if (collection.pagination?.links?.next != null) (page + 1).toString() else null
            val messages = db.cheerMessageDao()
            // The deletes and inserts share one transaction, so readers never see a race half
            // replaced.
            performSuspending(db, false, true) { connection ->
                if (loadType == LoadType.REFRESH) {
                    // Keys are removed first, because this subquery finds them through the race's
                    // messages, which the next delete removes.
                    connection.prepare("DELETE FROM message_remote_keys WHERE messageId IN (SELECT id FROM cheer_message WHERE race_id = ?)").use { it.bindLong(1, raceId); it.step() }
                    connection.prepare("DELETE FROM cheer_message WHERE race_id = ?").use { it.bindLong(1, raceId); it.step() }
                }
                messages.console.insert(connection, collection.items)
                for (message in collection.items) {
                    connection.prepare("INSERT OR REPLACE INTO message_remote_keys (messageId, prevKey, nextKey) VALUES (?, ?, ?)").use {
                        it.bindText(1, message.id.toString())
                        // Page 1 has no page before it, so prevKey is NULL.
                        if (page > 1) it.bindText(2, (page - 1).toString()) else it.bindNull(2)
                        if (next != null) it.bindText(3, next) else it.bindNull(3)
                        it.step()
                    }
                }
            }
            MediatorResult.Success(endOfPaginationReached = next == null)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    private suspend fun nextKey(last: MibenixMessage): String? = performSuspending(db, true, false) { connection ->
        connection.prepare("SELECT * FROM message_remote_keys WHERE messageId = ?").use {
            it.bindText(1, last.id.toString())
            // prevKey and nextKey are read by position 1 and 2, so this relies on messageId being
            // the table's first column.
            if (it.step()) MessageRemoteKeys(last.id, if (it.isNull(1)) null else it.getText(1), if (it.isNull(2)) null else it.getText(2)).nextKey else null
        }
    }
}
