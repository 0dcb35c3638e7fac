/*
 * Carries the start-number sheet's single argument to and from a Bundle under the key startNumber.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.os.Bundle
import androidx.navigation.NavArgs

/** The start-number sheet's navigation arguments: the start number it opens with, if any. */
data class ProfileStartNumberBottomSheetFragmentArgs(val startNumber: String? = null) : NavArgs {
    fun toBundle() = Bundle().apply { putString("startNumber", startNumber) }

    companion object {
        /**
         * A bundle without the key gives startNumber null, the same as the default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileStartNumberBottomSheetFragmentArgs(bundle.getString("startNumber"))
    }
}
