/*
 * Retrofit endpoints for a race's fan-hub messages: send, delete, change visibility and page
 * through them, all addressed under the race id.
 */
package app.api

import java.util.UUID
import nu.veldezo.event_core.data.model.MibenixMessage
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.event_core.data.remote.request.SendMessageRequest
import nu.veldezo.event_core.data.remote.request.UpdateMessageVisibilityRequest
import nu.veldezo.event_core.data.remote.response.SendMessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MibenixMessagesApi {
    @POST("races/{raceId}/messages")
    suspend fun sendMessage(@Path("raceId") raceId: Long, @Body request: SendMessageRequest): SendMessageResponse

    /**
     * A UUID path value goes in as its toString form, URL-encoded. With a Unit return there is no
     * body to read, and a non-2xx status throws HttpException.
     */
    @DELETE("races/{raceId}/messages/{id}")
    suspend fun deleteMessage(@Path("raceId") raceId: Long, @Path("id") messageId: UUID)

    /**
     * Uses the same path as deleteMessage but with PATCH, carrying the new visibility in the body.
     */
    @PATCH("races/{raceId}/messages/{id}")
    suspend fun updateMessageVisibility(@Path("raceId") raceId: Long, @Path("id") messageId: UUID, @Body request: UpdateMessageVisibilityRequest)

    /** One page (from 1) of a race's fan-hub messages, newest first. */
    @GET("races/{raceId}/messages")
    suspend fun getMessages(@Path("raceId") raceId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): PagedCollection<MibenixMessage>
}
