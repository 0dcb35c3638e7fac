package app.tracking

import app.analytics.EventProperties

/** An analytics event: its name and parameters. */
class AnalyticsEvent(val name: String, val properties: EventProperties)
