package tracking

/** The properties sent with an analytics event (one class under two names). */
typealias EventContext = app.analytics.EventProperties
