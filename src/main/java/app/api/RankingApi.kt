/*
 * Retrofit ranking endpoints: an event ranking with filters, ranking pages by cursor or by full
 * URL, and a race's rankings.
 */
package app.api

import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RankingApi {
    /**
     * A null rankingType drops the type parameter, and queryParams add the rest of the query.
     */
    @GET("events/{eventId}/rankings/{rankingId}")
    suspend fun fetch(
        @Path("eventId") eventId: Long,
        @Path("rankingId") rankingId: Long,
        @Query("type") rankingType: String?,
        @QueryMap queryParams: Map<String, String>,
    ): RankingPagedCollection

    /**
     * Each QueryMap entry becomes its own query parameter, and a null cursor is left out of the
     * URL.
     */
    @GET("rankings/{rankingId}")
    suspend fun getRanking(
        @Path("rankingId") rankingId: Long,
        @Query("t") timestamp: Long,
        @Query("cursor") cursor: String?,
        @QueryMap filter: Map<String, String>,
    ): RankingPagedCollection

    /** A ranking page by its URL, as a page's links give it. */
    @GET
    suspend fun getRanking(@Url url: String): RankingPagedCollection

    @GET("races/{raceId}/rankings")
    suspend fun getRankings(@Path("raceId") raceId: Long, @Query("t") timestamp: Long): List<Ranking>
}
