/*
 * Reads the app-wide analytics from the singleton component of App.instance once, when
 * constructed.
 */
package tracking

import main.App

/** A screen's analytics: [analytics], the app's analytics tracker, takes the events the screen tracks. */
class EventTracker {
    val analytics = App.instance.singletonComponent.analytics.get()
}
