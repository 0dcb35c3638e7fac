/*
 * Gives one screen's analytics, with the tracker read from the shared holder on each access.
 */
package shortcuts

import analytics.Analytics
import scope.ScopeHolder

/** The analytics of one screen ([index]), over the app's tracker. */
class ScopedProvider(val holder: ScopeHolder, val index: Int) : Analytics {
    override val tracker get() = holder.tracker
}
