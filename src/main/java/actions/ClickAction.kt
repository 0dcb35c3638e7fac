/*
 * Casts target to a Fragment and moves its navigation back stack up one level on click. A target
 * that is not a Fragment throws ClassCastException.
 */
package actions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The settings screens' back buttons (kind 5 fan-hub settings, 7 features, 9 units): up one screen. */
class ClickAction(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        NavHostFragment.findNavController(target as Fragment).navigateUp()
    }
}
