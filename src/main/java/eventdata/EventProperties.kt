package eventdata

/** The properties sent with an analytics event (one class under several names). */
typealias EventProperties = app.analytics.EventProperties
