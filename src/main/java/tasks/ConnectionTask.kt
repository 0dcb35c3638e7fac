/*
 * Writes and reads a cached list of shortcuts stored as JSON in list_shortcuts_cache.
 * ConnectionTask stores one event's list, and ShortcutsCacheQuery reads back the row with the
 * highest rowid. Both run on the connection they are given, and both convert the list through the
 * database's EventConverters as a List of ListShortcut.
 */
package tasks

import androidx.sqlite.SQLiteConnection
import app.data.local.MessageCacheDao
import app.eventdb.EventConverters
import com.squareup.moshi.Types
import entity.ShortcutListCache
import nu.veldezo.event_core.data.model.ListShortcut

/** Stores the shortcut list of an event, replacing the one stored before. */
class ConnectionTask(val kind: Int, val dao: MessageCacheDao, val cache: ShortcutListCache) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val json = dao.database.getTypeConverter(EventConverters::class)
        // OR REPLACE deletes any row that conflicts with the new one before inserting it.
        connection.prepare("INSERT OR REPLACE INTO list_shortcuts_cache (event_id, shortcuts) VALUES (?, ?)").use {
            it.bindLong(1, cache.eventId)
            // The !! throws if the converter gives null for the list.
            it.bindText(2, json.toJson(Types.newParameterizedType(List::class.java, ListShortcut::class.java), cache.shortcuts)!!)
            it.step()
        }
    }
}

/** The shortcut list stored last, or null; [now] is the time the observing flow was built. */
class ShortcutsCacheQuery(val now: Long, val dao: MessageCacheDao, val kind: Int) : (SQLiteConnection) -> List<ListShortcut>? {
    override fun invoke(connection: SQLiteConnection): List<ListShortcut>? =
        connection.prepare("SELECT shortcuts FROM list_shortcuts_cache ORDER BY rowid DESC LIMIT 1").use {
            // step() returns false when there is no row, so an empty table gives null without
            // reading column 0.
            if (!it.step()) return null
            dao.database.getTypeConverter(EventConverters::class)
                .fromJson(Types.newParameterizedType(List::class.java, ListShortcut::class.java), it.getText(0))
        }
}
