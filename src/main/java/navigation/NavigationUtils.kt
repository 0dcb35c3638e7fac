/*
 * Guarded navigation by action id through a RouteController.
 */
package navigation

import routing.RouteController

object NavigationUtils {
    /** Follows the action [actionId] where the current screen has it; elsewhere nothing happens. */
    fun navigate(actionId: Int, controller: RouteController) {
        // A null current destination also skips navigating.
        if (controller.currentDestination?.getAction(actionId) != null) controller.navigate(actionId)
    }
}
