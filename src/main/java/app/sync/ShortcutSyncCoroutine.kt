/*
 * Syncs shortcuts for the anonymous user behind a suspend lambda. Kind 0 fetches the shortcut for
 * eventId, writes it through the shortcuts DAO in a transaction, and returns it. Any other kind
 * fetches the user's full shortcut list, stores it with eventId in the list cache, and returns the
 * list.
 */
package app.sync

import app.data.local.DbStatementDispatcher
import androidx.room.util.performSuspending
import entity.ShortcutListCache
import nu.veldezo.event_core.data.model.Shortcut
import session.AnonymousSession
import tasks.ConnectionTask

class ShortcutSyncCoroutine(
    private val repository: ShortcutRepository,
    private val eventId: Long,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val result: Any? = when (kind) {
            // Every kind other than 0 falls through to the list sync, not only 1.
            0 -> syncShortcut()
            else -> syncList()
        }

        return result
    }

    private suspend fun syncShortcut(): Any {
        val anonymousUserId = AnonymousSession.userId()
        val shortcut: Shortcut = repository.shortcutApi.getShortcut(
            eventId,
            anonymousUserId,
        )

        val shortcutsDao = repository.shortcutsDao
        performSuspending(
            shortcutsDao.database,
            false,
            true,
            DbStatementDispatcher(19, shortcutsDao, shortcut),
        )

        return shortcut
    }

    private suspend fun syncList(): Any {
        val shortcuts = repository.shortcutApi.getShortcuts(AnonymousSession.userId())

        val cacheDao = repository.listShortcutsCacheDao
        val cache = ShortcutListCache(eventId, shortcuts)
        // The list is returned only after this cache write completes, so a failing write
        // propagates instead of returning data.
        performSuspending(
            cacheDao.database,
            false,
            true,
            ConnectionTask(29, cacheDao, cache),
        )

        return shortcuts
    }
}
