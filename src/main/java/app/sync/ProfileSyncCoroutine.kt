/*
 * Runs one of two sync jobs behind a single suspend lambda. Each constructor sets kind, repository
 * and key together, so the casts in invoke always match the constructor that was used. The event
 * path records favourite ids from a fetched page before it stores the page's items, and returns
 * the whole page. The profile path updates the profile remotely, clears one stored preference,
 * runs a write transaction, and then saves the profile locally.
 */
package app.sync

import queries.StaticQuery
import androidx.room.util.performSuspending
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.PagedCollection
import app.storage.AppStorage
import session.AnonymousSession
import state.Success
import java.io.Serializable

/**
 * Kind 0 loads an event page, kind 1 saves the profile.
 */
class ProfileSyncCoroutine : suspend () -> Any? {
    /**
     * Only the constructors set this, to 0 or 1, so the else branch in invoke handles kind 1.
     */
    private val kind: Int
    private val repository: Any
    private val key: Serializable

    constructor(repository: EventRepository, paginationKey: String) {
        kind = 0
        this.repository = repository
        key = paginationKey
    }

    constructor(repository: ProfileRepository, body: LinkedHashMap<*, *>) {
        kind = 1
        this.repository = repository
        key = body
    }

    override suspend fun invoke(): Any? =
        when (kind) {
            0 ->
                syncEvents(
                    repository as EventRepository,
                    key as String,
                )

            else ->
                syncProfile(
                    repository as ProfileRepository,
                    key as LinkedHashMap<*, *>,
                )
        }

    private suspend fun syncEvents(
        repository: EventRepository,
        paginationKey: String,
    ): Any {
        val page = repository.eventApi.getEventPage(paginationKey)
        repository.addFavouriteIds(page.items)
        repository.saveEvents(page.items)
        return page
    }

    private suspend fun syncProfile(
        repository: ProfileRepository,
        body: LinkedHashMap<*, *>,
    ): Any {
        val profile: Profile =
            if (AnonymousSession.hasUserId()) {
                repository.profileApi.updateAnonymousProfile(
                    body,
                    AnonymousSession.userId(),
                )
            } else {
                repository.profileApi.updateProfile(body)
            }

        // This preference is removed only after the remote call returns, so a failed update leaves
        // "unique_identifier" in place.
        val preferences = AppStorage.shouldBackupPreferences
        preferences.edit().remove("unique_identifier").apply()

        val settingsDao = repository.settingsDao
        // This write transaction finishes before the fetched profile is saved with flag true.
        performSuspending(settingsDao.database, false, true, StaticQuery(9))
        repository.saveProfile(profile, true)

        return Success(profile)
    }
}
