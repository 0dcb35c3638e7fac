/*
 * Guarded navigation for a NavAction through a Navigator's controller.
 */
package navsupport

import navigation.NavAction
import navigation.Navigator

object SafeNavigation {
    /** Follows [action] only when the current destination has it (a repeated tap is ignored). */
    @JvmStatic
    fun navigate(navigator: Navigator, action: NavAction) {
        val controller = navigator.navController
        // Without this check, navigate would throw for an action the current destination lacks.
        if (controller.currentDestination?.getAction(action.actionId) != null) {
            controller.navigate(action)
        }
    }
}
