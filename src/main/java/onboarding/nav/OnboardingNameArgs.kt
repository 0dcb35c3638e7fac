/*
 * A bundle lacking returnToPrevious reads as false, since getBoolean defaults to false, matching
 * the constructor default.
 */
package onboarding.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the anonymous-name onboarding screen. */
data class OnboardingNameArgs(@JvmField val returnToPrevious: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnboardingNameArgs(bundle.getBoolean("returnToPrevious"))
    }
}
