/*
 * Declares the age check and a base sign-in fragment that has a lazily built dialog.
 */
package auth

import android.app.AlertDialog
import androidx.fragment.app.Fragment

/** The under-age check of the sign-up flow. */
class AgeCheck

/** A sign-in screen: shows network errors in one error dialog. */
open class AuthFragment : Fragment() {
    val errorDialog = lazy {
        // Built on first access; requireContext throws if the fragment is not yet attached.
        AlertDialog.Builder(requireContext()).setPositiveButton(android.R.string.ok, null).create()
    }
}
