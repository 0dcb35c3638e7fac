/*
 * Retrofit event endpoints. The suspend methods throw HttpException on a non-2xx status, and
 * Retrofit leaves a null query value out of the URL.
 */
package app.api

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventApi {
    @GET("events")
    suspend fun getEvents(@Query("page") page: Int): PagedCollection<Event>

    /** [filter] is the search filter as JSON; null lists every event. */
    @GET("events/search")
    suspend fun searchEvents(@Query("filter") filter: String?): PagedCollection<Event>

    /**
     * Pages through the favourites listing, sending the string key as the page query.
     */
    @GET("events/favourites")
    suspend fun getEventPage(@Query("page") paginationKey: String): PagedCollection<Event>

    @GET("events/{id}")
    suspend fun getEvent(@Path("id") id: Long): Event

    /**
     * Expects the server to answer the DELETE with an Event body.
     */
    @DELETE("events/{id}/favourite")
    suspend fun unfavouriteEvent(@Path("id") id: Long): Event
}
