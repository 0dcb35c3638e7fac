package extensions

import androidx.core.app.NotificationManagerCompat

/** Whether the system shows notifications of this channel: the app's notifications are on and the channel is not blocked. */
fun NotificationManagerCompat.isChannelEnabled(channelId: String): Boolean =
    areNotificationsEnabled() && getNotificationChannel(channelId)?.importance != NotificationManagerCompat.IMPORTANCE_NONE
