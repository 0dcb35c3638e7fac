package app.api

import nu.veldezo.event_core.data.model.LivePassing
import retrofit2.http.GET
import retrofit2.http.Path

/** The server's Passing API. */
interface PassingApi {
    /** The live passings of participant [participantId]. */
    @GET("participants/{id}/passings")
    suspend fun getLivePassings(@Path("id") participantId: Long): List<LivePassing>
}
