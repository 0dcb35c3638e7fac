package nu.veldezo.event_core.feature.notifications

import androidx.annotation.StringRes
import com.mylaps.eventapp.londonlandmarkshalf.R

/**
 * The header types used for notifications. Either
 * [RECENT] or [EARLIER].
 */
enum class NotificationHeader(@StringRes val textRes: Int) {
    /**
     * textRes is a string resource id and is resolved when the header is displayed.
     */
    RECENT(R.string.notification_header_recent),
    EARLIER(R.string.notification_header_earlier)
}
