/*
 * A single-method event sink, which AnalyticsTracker implements on Firebase Analytics.
 */
package app.analytics

import app.tracking.AnalyticsEvent

/** Where the app's analytics events go. */
interface Analytics {
    fun logEvent(event: AnalyticsEvent)
}
