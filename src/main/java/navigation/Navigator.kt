/*
 * Pops a held NavController back one step.
 */
package navigation

import androidx.navigation.NavController

/** A screen's NavController, as the onboarding actions drive it. */
class Navigator(val navController: NavController) {
    /** Pops the current destination off the back stack. */
    fun goBack() {
        // popBackStack returns false when nothing was popped; that result is ignored here.
        navController.popBackStack()
    }
}
