package tracking

/** A screen's analytics: [analytics] takes the events the screen tracks. */
class EventTracker {
    val analytics = EventLog()
}

/** Keeps the tracked events in order; no analytics service is reached from here. */
class EventLog {
    val events = mutableListOf<TrackingEvent>()

    fun track(event: TrackingEvent) {
        events += event
    }
}
