/*
 * Fetches one event's shortcut for a user, or a user's list of shortcuts.
 */
package app.api

import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Shortcut
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortcutApi {
    /**
     * Here the user id travels as a query value, whereas getShortcuts puts it in a path segment.
     */
    @GET("events/{eventId}/shortcut")
    suspend fun getShortcut(@Path("eventId") eventId: Long, @Query("user") userId: String): Shortcut

    @GET("users/{userId}/shortcuts")
    suspend fun getShortcuts(@Path("userId") userId: String): List<ListShortcut>
}
