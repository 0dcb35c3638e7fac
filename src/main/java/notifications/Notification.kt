package notifications

import java.time.ZonedDateTime

/** A notification sent to the user. */
data class Notification(
    val id: Long,
    val title: String? = null,
    val body: String? = null,
    val createdAt: ZonedDateTime? = null,
    val read: Boolean = false,
    /** What opening it shows, if anything. */
    val url: String? = null,
)

/** A notification row of the notifications list. */
data class NotificationItem(val notification: Notification)
