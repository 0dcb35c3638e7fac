/*
 * Exposes the cached list shortcuts as a Flow that re-emits whenever the list_shortcuts_cache
 * table changes.
 */
package app.sync

import androidx.room.coroutines.createFlow
import app.api.ShortcutApi
import app.data.local.EventFilterDao
import app.data.local.MessageCacheDao
import config.AppConfig
import kotlinx.coroutines.flow.Flow
import nu.veldezo.event_core.data.model.ListShortcut
import tasks.ShortcutsCacheQuery

class ShortcutRepository(
    val listShortcutsCacheDao: MessageCacheDao,
    val shortcutsDao: EventFilterDao,
    val shortcutApi: ShortcutApi,
) {
    fun observeShortcutsCache(): Flow<List<ListShortcut>?> {
        // The time is read once, so every emission of this flow passes the same timestamp to the
        // query rather than the time of each re-run.
        val now = AppConfig.currentTimeMillis()

        return createFlow(
            listShortcutsCacheDao.database, false, arrayOf("list_shortcuts_cache"),
            ShortcutsCacheQuery(
                now,
                listShortcutsCacheDao,
                3
            )
        )
    }
}
