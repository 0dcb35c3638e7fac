/*
 * Reads the share step's navigation argument.
 */
package profilesetup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share-profile step's navigation arguments: whether the profile is private. */
class VisibilityViewModel(val isPrivate: Boolean) : NavArgs {
    companion object {
        /**
         * A Bundle without "isPrivate" gives false.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = VisibilityViewModel(bundle.getBoolean("isPrivate"))
    }
}
