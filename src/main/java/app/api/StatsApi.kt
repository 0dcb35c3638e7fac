/*
 * POSTs with no body to a participant's stats endpoint, sending the server time.
 */
package app.api

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StatsApi {
    @POST("participants/{id}/stats")
    suspend fun postStats(@Path("id") participantId: Long, @Query("t") serverTime: Long)
}
