package analytics

/** An analytics event: its name and properties (one class under two names). */
typealias AnalyticsEvent = app.tracking.AnalyticsEvent
