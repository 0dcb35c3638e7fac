/*
 * Wraps ProfileApi and stores profile data locally through Room DAOs. Reads come from
 * ProfileQuery, either as LiveData or as a single suspending read, and writes run as transactional
 * performSuspending calls. Most network calls go through safeApiCall. The opt-in patch in
 * updateNewsletter and fetchParticipations call the API directly, so their exceptions reach the
 * caller.
 */
package app.sync

import androidx.lifecycle.LiveData
import app.analytics.Analytics
import app.analytics.EventProperties
import app.data.local.DbStatementDispatcher
import app.data.local.EventSettingsDao
import app.data.local.ParticipantDao
import app.data.local.ProfileDao2
import app.data.local.ProfileQuery
import app.api.ProfileApi
import app.network.safeApiCall
import app.settings.ProfilePrefs
import app.storage.AppStorage
import app.tracking.AnalyticsEvent
import androidx.room.util.performSuspending
import nu.veldezo.event_core.data.model.Profile
import queries.StaticQuery

class ProfileRepository(
    val profileApi: ProfileApi,
    val profileDao: ProfileDao2,
    val participantDao: ParticipantDao,
    val settingsDao: EventSettingsDao,
    val analytics: Analytics
) {
    /**
     * Room reruns the query each time its invalidation tracker reports a change to the profile
     * table. The false argument means the query does not run in a transaction.
     */
    fun observeProfile(): LiveData<Profile?> =
        profileDao.database.invalidationTracker.createLiveData(arrayOf("profile"), false, ProfileQuery(profileDao, 1))

    /**
     * This is a read-only, non-transactional read. It can yield null.
     */
    suspend fun fetchStoredProfile(): Profile? =
        performSuspending(profileDao.database, true, false, ProfileQuery(profileDao, 0))

    /**
     * Loads the profile from the server. When the server answers with 403, the locally stored
     * profile data is cleared and a new profile is created with the stored unique identifier.
     */
    suspend fun ensureUniqueIdentifier(): Any? {
        val result = safeApiCall { profileApi.getProfile() }
        // Any result other than a 403 error is returned unchanged, whether it is a success with no
        // error or, say, a 500.
        if (result.error?.code != 403) {
            return result
        }
        refreshParticipants()
        // When no identifier is stored, this is null and goes into the create body as a null
        // value.
        val uniqueIdentifier = AppStorage.shouldBackupPreferences.getString("unique_identifier", null)
        val body = mutableMapOf("unique_identifier" to uniqueIdentifier)
        return safeApiCall { profileApi.createProfile(body) }
    }

    suspend fun saveProfile(profile: Profile, saveParticipant: Boolean) {
        // A shirt size arriving in the event settings clears the size held in ProfilePrefs.
        if (profile.eventSettings?.shirtSize != null) {
            ProfilePrefs.shirtSize = null
        }

        performSuspending(profileDao.database, false, true, DbStatementDispatcher(11, profileDao, profile))

        if (saveParticipant) {
            // Only the nested participant is upserted, and only when it is present.
            profile.participant?.let { participantDao.upsertParticipant(it) }
        }
    }

    suspend fun refreshParticipants() {
        performSuspending(profileDao.database, false, true, StaticQuery(16))
    }

    suspend fun updateNewsletter(newsletter: Boolean): Any? {
        val body = mutableMapOf(
            "event_settings" to mutableMapOf(
                "newsletter" to newsletter
            )
        )
        // Opting in sends an extra top-level newsletter patch outside safeApiCall and logs an
        // analytics event before the settings save. Opting out skips both.
        if (newsletter) {
            profileApi.patchProfile(
                mapOf("newsletter" to newsletter)
            )
            analytics.logEvent(AnalyticsEvent("event_newsletter", EventProperties()))
        }
        return saveEventSettings(body)
    }

    suspend fun updateNotificationSettings(
        generalEventUpdates: Boolean,
        participantLiveUpdates: Boolean,
    ): Any? {
        val body = mutableMapOf(
            "event_settings" to mutableMapOf(
                "general_updates" to generalEventUpdates,
                "live_tracking_updates" to participantLiveUpdates
            )
        )
        return saveEventSettings(body)
    }

    /**
     * Unlike the direct patch for opting in, this goes through safeApiCall.
     */
    suspend fun saveEventSettings(body: Map<String, Any?>) = safeApiCall {
        profileApi.patchProfile(body)
    }

    /** The signed-in user's participations, from the backend. */
    suspend fun fetchParticipations() = profileApi.getParticipations()

    /** Sends edited profile fields; the profile the backend answers with is stored. */
    suspend fun updateProfile(body: Map<String, Any?>) = safeApiCall {
        // saveProfile runs inside the safeApiCall block once the patch returns. Passing false
        // leaves participant rows untouched.
        profileApi.patchProfile(body).also { saveProfile(it, false) }
    }
}
