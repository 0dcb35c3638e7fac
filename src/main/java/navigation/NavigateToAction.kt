/*
 * Guards NavController.navigate, which throws for an action the destination lacks.
 */
package navigation

import androidx.navigation.NavController

/** Follows the action [actionId] where the current destination has it; elsewhere nothing happens. */
fun navigateToAction(actionId: Int, navController: NavController) {
    if (navController.currentDestination?.getAction(actionId) != null) navController.navigate(actionId)
}
