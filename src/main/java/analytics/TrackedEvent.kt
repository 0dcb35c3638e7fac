package analytics

/** An analytics event (one class under two names). */
typealias TrackedEvent = app.tracking.AnalyticsEvent
