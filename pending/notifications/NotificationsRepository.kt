package notifications

import app.api.NotificationsApi

/** The user's notifications, from the backend. */
class NotificationsRepository(private val api: NotificationsApi) {
    /** One page (from 1) of notifications, and whether a later page exists. */
    suspend fun getPage(page: Int): Pair<List<Notification>, Boolean> {
        val collection = api.getNotifications(page)
        return collection.items to (collection.pagination?.links?.next != null)
    }

    suspend fun setRead(id: Long, read: Boolean): Notification = api.updateNotification(id, mapOf("read" to read))
}
