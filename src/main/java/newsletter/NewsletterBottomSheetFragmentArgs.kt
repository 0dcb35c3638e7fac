/*
 * Navigation arguments for the newsletter sheet, carried through a Bundle under the fromProfile
 * key.
 */
package newsletter

import android.os.Bundle
import androidx.navigation.NavArgs

/** The newsletter sheet's navigation arguments: whether it was opened from the profile. */
data class NewsletterBottomSheetFragmentArgs(val fromProfile: Boolean = false) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("fromProfile", fromProfile) }

    /**
     * A bundle without the key reads as false.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = NewsletterBottomSheetFragmentArgs(bundle.getBoolean("fromProfile", false))
    }
}
