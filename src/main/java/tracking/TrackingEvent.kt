package tracking

import analytics.EventProperties

/** An analytics event: its name and properties. */
class TrackingEvent(val name: String, val properties: EventProperties)
