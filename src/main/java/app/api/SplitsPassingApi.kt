/*
 * POSTs with no body to a participant's splits-passing endpoint, sending the server time.
 */
package app.api

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SplitsPassingApi {
    @POST("participants/{id}/splits-passing")
    suspend fun postSplitsPassing(@Path("id") participantId: Long, @Query("t") serverTime: Long)
}
