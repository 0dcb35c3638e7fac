/*
 * Retrofit race endpoints: the race list with an optional include list, and one race or its places
 * in a given language.
 */
package app.api

import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RaceApi {
    /**
     * This method and getRacesIncluding hit the same path and differ only in the include query.
     */
    @GET("races")
    suspend fun getRaces(@Query("t") timestamp: Long): List<Race>

    /** [include] names the parts sent along, e.g. "route,timelines". */
    @GET("races")
    suspend fun getRacesIncluding(@Query("t") timestamp: Long, @Query("include") include: String): List<Race>

    @GET("races/{id}")
    suspend fun getRace(@Path("id") id: Long, @Query("lang") language: String): Race

    @GET("races/{id}/places")
    suspend fun getPlaces(@Path("id") id: Long, @Query("lang") language: String): List<Poi>
}
