package tracking

/** An analytics event: its name and properties (one class under two names). */
typealias TrackingEvent = app.tracking.AnalyticsEvent
