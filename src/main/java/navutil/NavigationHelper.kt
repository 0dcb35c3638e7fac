/*
 * Unguarded navigation by action id through a Navigator's controller.
 */
package navutil

import navigation.Navigator

object NavigationHelper {
    /** Follows the action [actionId] from the current destination. */
    @JvmStatic
    fun navigateTo(actionId: Int, navigator: Navigator) {
        navigator.navController.navigate(actionId)
    }
}
