/*
 * Fetches a participant's live passings, sending the server time as t.
 */
package app.api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PassingApi {
    @GET("participants/{id}/passings")
    suspend fun getPassings(@Path("id") participantId: Long, @Query("t") serverTime: Long): List<LivePassing>
}
