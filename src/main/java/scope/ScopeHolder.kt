package scope

import app.analytics.AnalyticsTracker

/** Holds the app-wide analytics tracker the per-screen providers hand out. */
class ScopeHolder(val tracker: AnalyticsTracker)
