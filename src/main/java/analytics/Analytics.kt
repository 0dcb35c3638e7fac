/*
 * Implementers hand out one AnalyticsTracker, which forwards events to Firebase Analytics.
 */
package analytics

import app.analytics.AnalyticsTracker

/** A screen's analytics: the tracker its events go to. */
interface Analytics {
    val tracker: AnalyticsTracker
}
