/*
 * Navigation and keyboard helpers for fragments: guarded navigation by action, direct navigation
 * to the participant screen with its id argument, and hiding the soft keyboard.
 */
package extensions

import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.mylaps.eventapp.londonlandmarkshalf.R

/** Follows [directions] when the current destination has its action; a repeated tap does nothing. */
fun NavController.navigateSafely(directions: NavDirections) {
    // After the first tap navigates, the new destination lacks the action, so a second tap is
    // ignored. With no current destination nothing happens.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/** Opens the participant [participantId]. */
fun navigateToParticipant(navController: NavController, participantId: Long) {
    // Navigates by destination id with no guard, so repeated calls stack copies of the participant
    // screen.
    navController.navigate(R.id.participantFragment, bundleOf("participantId" to participantId))
}

/** Hides the soft keyboard opened for the window of [windowToken]. */
fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
    // requireContext throws if the fragment is not attached. A missing InputMethodManager makes
    // the call do nothing.
    fragment.requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0)
}
