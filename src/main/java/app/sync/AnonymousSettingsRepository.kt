/*
 * Reads the anonymous user's id, then runs an AnonymousSettingsCallback for it on the DAO's Room
 * database as a read-only call outside a transaction, returning the callback's result.
 */
package app.sync

import app.api.SettingsApi
import dao.AnonymousSettingsCallback
import app.data.local.EventSettingsDao
import androidx.room.util.performSuspending
import session.AnonymousSession

class AnonymousSettingsRepository(
    val settingsApi: SettingsApi,
    val anonymousSettingsDao: EventSettingsDao,
) {
    suspend fun syncAnonymousSettings(): Any? {
        // The id is resolved before the database call starts, so the callback receives it as a
        // plain value.
        val anonymousUserId = AnonymousSession.userId()

        return performSuspending(
            anonymousSettingsDao.database,
            true,
            false,
            AnonymousSettingsCallback(
                anonymousUserId,
                anonymousSettingsDao,
                0,
            ),
        )
    }
}
