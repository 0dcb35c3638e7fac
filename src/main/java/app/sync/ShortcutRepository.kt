package app.sync

import androidx.compose.material.t3_2
import app.api.ShortcutApi
import app.data.local.EventFilterDao
import app.data.local.MessageCacheDao
import config.AppConfig
import kotlinx.coroutines.flow.Flow

class ShortcutRepository(
    private val listShortcutsCacheDao: MessageCacheDao,
    private val shortcutsDao: EventFilterDao,
    private val shortcutApi: ShortcutApi,
) {
    fun observeShortcutsCache(): Flow<List<Shortcut>?> {
        // The time is read once when the flow is built, so every re-query after invalidation uses
        // this same value.
        val now = AppConfig.currentTimeMillis()

        return listShortcutsCacheDao.database.invalidationTracker().createFlow(
            "list_shortcuts_cache",
            implementation = t3_2(
                now,
                listShortcutsCacheDao,
                3
            )
        )
    }
}
