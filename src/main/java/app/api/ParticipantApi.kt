/*
 * Retrofit participant endpoints: single participants with their items, entries and profiles,
 * lookups by key, following lists, and the signed-in user's own entry per event. Suspend methods
 * throw HttpException on a non-2xx status.
 */
package app.api

import entity.ParticipantMultiSportStats
import entity.ParticipantSplit
import nu.veldezo.event_core.data.model.FollowingResponse
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ParticipantApi {
    /** A participant list by its URL (relative to the API, e.g. "participants?raceId=1&q=ann"). */
    @GET
    suspend fun getParticipants(@Url url: String): PagedCollection<Participant>

    @GET("participants/{id}")
    suspend fun getParticipant(@Path("id") id: Long, @Query("session") session: String): Participant

    @PATCH("participants/{id}")
    suspend fun updateParticipant(@Path("id") id: Long, @Query("lang") language: String, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant

    /**
     * Sends a POST with an empty body and reads a Participant back.
     */
    @POST("participants/{id}/refresh")
    suspend fun refresh(@Path("id") id: Long): Participant

    @GET("participants/{id}/items")
    suspend fun getParticipantItems(@Path("id") id: Long, @Query("session") session: String): List<ParticipantMultiSportStats>

    @GET("participants/{id}/entries")
    suspend fun getParticipantEntries(@Path("id") id: Long, @Query("session") session: String): List<ParticipantSplit>

    /**
     * Retrofit URL-encodes the key as a path segment, so a key containing a slash stays a single
     * segment.
     */
    @GET("participants/lookup/{key}")
    suspend fun fetchByKey(@Path("key") key: String): Participant

    /**
     * Uses the same path as fetchByKey but with DELETE. The Unit return reads no body.
     */
    @DELETE("participants/lookup/{key}")
    suspend fun deleteByKey(@Path("key") key: String)

    /**
     * A null source is left out of the query string.
     */
    @GET("events/{eventId}/following")
    suspend fun getFollowing(@Path("eventId") eventId: Long, @Query("source") source: String?): FollowingResponse

    @GET("following")
    suspend fun getAllFollowing(): FollowingResponse

    /**
     * t carries a time in milliseconds, and the list comes back bare rather than paged.
     */
    @GET("following/participants")
    suspend fun fetchFollowing(@Query("t") timeMillis: Long): List<Participant>

    /**
     * addParticipant and removeParticipant share one path and differ only in POST versus DELETE.
     * Both return the affected participant.
     */
    @POST("users/{userId}/following/{id}")
    suspend fun addParticipant(@Path("userId") userId: String, @Path("id") participantId: Long): Participant

    @DELETE("users/{userId}/following/{id}")
    suspend fun removeParticipant(@Path("userId") userId: String, @Path("id") participantId: Long): Participant

    @GET("participants/{id}/profile")
    suspend fun fetchProfile(@Path("id") participantId: Long): Profile?

    @GET("events/{eventId}/participant/stats")
    suspend fun fetchStats(@Path("eventId") eventId: Long): Participant?

    @PUT("events/{eventId}/participant")
    suspend fun putParticipant(@Path("eventId") eventId: Long, @Query("t") serverTime: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant

    /**
     * putParticipant, patchParticipant and postParticipant hit the same path with different verbs,
     * each sending t and a map body. The annotation keeps Any? out of wildcard form, which
     * Retrofit rejects.
     */
    @PATCH("events/{eventId}/participant")
    suspend fun patchParticipant(@Path("eventId") eventId: Long, @Query("t") serverTime: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant

    @POST("events/{eventId}/participant")
    suspend fun postParticipant(@Path("eventId") eventId: Long, @Query("t") serverTime: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Participant
}
