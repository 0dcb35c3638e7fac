/*
 * Exposes the core-ktx doOnLayout extension as a static method for Java callers.
 */
package viewext

import android.view.View
import androidx.core.view.doOnLayout

object ViewUtils {
    /** Runs [action] once the view is laid out (at once if it already is). */
    @JvmStatic
    fun onLaidOut(view: View, action: (View) -> Unit) {
        view.doOnLayout(action)
    }
}
