package analytics

/** The properties sent with an analytics event (one class under two names). */
typealias EventProperties = app.analytics.EventProperties
