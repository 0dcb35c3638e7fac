package app.api

import notifications.Notification
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/** The user's notifications, newest first, a page at a time; a notification is marked read or unread by a patch. */
interface NotificationsApi {
    @GET("notifications")
    suspend fun getNotifications(@Query("page") page: Int): PagedCollection<Notification>

    @PATCH("notifications/{id}")
    suspend fun updateNotification(@Path("id") id: Long, @Body body: Map<String, @JvmSuppressWildcards Any?>): Notification
}
