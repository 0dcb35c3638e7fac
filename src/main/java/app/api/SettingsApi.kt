/*
 * Saves an event's settings whole with POST or applies a partial change with PATCH. Both return
 * the resulting settings.
 */
package app.api

import nu.veldezo.event_core.data.model.EventSettings
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface SettingsApi {
    @POST("events/{eventId}/settings")
    suspend fun saveSettings(@Body settings: EventSettings, @Path("eventId") eventId: Long): EventSettings

    @PATCH("events/{eventId}/settings")
    suspend fun updateSettings(@Body changes: Any, @Path("eventId") eventId: Long): EventSettings
}
