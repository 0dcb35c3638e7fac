/*
 * Fragment navigation helpers: a deferred NavController lookup and a pass-through navigate.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** A fragment's NavController, looked up on first use. */
object NavigationHelper {
    /**
     * Resolved on first access, so it can serve as a field initializer before the fragment is
     * attached.
     */
    fun lazyNavController(fragment: Fragment): Lazy<NavController> = lazy { NavHostFragment.findNavController(fragment) }

    /** Follows [directions] from the current destination. */
    fun navigate(navController: NavController, directions: NavDirections) {
        navController.navigate(directions)
    }
}
