/*
 * Fetches a participant's split times as a plain list.
 */
package app.api

import entity.ParticipantSplit
import retrofit2.http.GET
import retrofit2.http.Path

interface SplitsApi {
    @GET("participants/{id}/splits")
    suspend fun getSplits(@Path("id") participantId: Long): List<ParticipantSplit>
}
