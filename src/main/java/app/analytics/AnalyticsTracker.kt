/*
 * Turns each AnalyticsEvent into one Firebase logEvent call, passing the event name and its
 * properties flattened into a Bundle. track is another name for the same call.
 */
package app.analytics

import app.tracking.AnalyticsEvent
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: logs each event to Firebase Analytics. */
class AnalyticsTracker(val firebaseAnalytics: FirebaseAnalytics) : Analytics {
    override fun logEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.properties.toBundle())
    }

    /** The screens' name for [logEvent]. */
    fun track(event: AnalyticsEvent) = logEvent(event)
}
