/*
 * Invoking it on a view schedules a fresh measure and layout pass for that view.
 */
package actions

import android.view.View

/** A view action by [kind]: 26 lays the view out again (a flow whose referenced chips changed). */
class IndexedAction(val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        view.requestLayout()
    }
}
