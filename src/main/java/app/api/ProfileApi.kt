/*
 * Retrofit endpoints for the signed-in user's profile, per-event and anonymous profiles, avatar
 * uploads and a sync trigger. The suspend methods throw HttpException on a non-2xx status.
 */
package app.api

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ProfileApi {
    /**
     * getProfile and fetch send the same GET request.
     */
    @GET("profile")
    suspend fun getProfile(): Profile

    @GET("profile")
    suspend fun fetch(): Profile

    @GET("events/{eventId}/profile")
    suspend fun fetchForEvent(@Path("eventId") eventId: Long): Profile

    @POST("profile")
    suspend fun createProfile(@Body body: Map<String, @JvmSuppressWildcards String?>): Profile

    /** The participations (race entries) of the signed-in user. */
    @GET("profile/participations")
    suspend fun getParticipations(): List<Participant>

    @PATCH("profile")
    suspend fun patchProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): Profile

    @PUT("profile")
    suspend fun updateProfile(@Body body: Any): Profile

    /**
     * The body is declared before the path parameter. Retrofit matches parameters by their
     * annotations, not by position.
     */
    @PUT("users/{userId}/profile")
    suspend fun updateAnonymousProfile(@Body body: Any, @Path("userId") userId: String): Profile

    @PUT("events/{eventId}/profile")
    suspend fun updateEventProfile(@Body body: Any, @Path("eventId") eventId: Long): Profile

    /**
     * A RequestBody is sent as it is, with its own content type, bypassing the converter.
     */
    @POST("profile/avatar")
    suspend fun uploadAvatar(@Body image: RequestBody): Profile

    @POST("events/{eventId}/profile/avatar")
    suspend fun uploadEventAvatar(@Body image: RequestBody, @Path("eventId") eventId: Long): Profile

    /**
     * Sends a POST with an empty body. The Unit return reads no response body.
     */
    @POST("profile/sync")
    suspend fun sync()
}
