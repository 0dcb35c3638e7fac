/*
 * Carries the overlay's one required argument through a Bundle under the key "url": toBundle
 * writes it, and fromBundle reads it back, throwing IllegalArgumentException when it is absent or
 * null.
 */
package imageoverlay

import android.os.Bundle
import androidx.navigation.NavArgs

/** The image overlay's navigation arguments: the [url] of the image it shows. */
data class ImageOverlayFragmentArgs(val url: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageOverlayFragmentArgs {
            bundle.classLoader = ImageOverlayFragmentArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Argument \"url\" is missing and does not have an android:defaultValue" }
            return ImageOverlayFragmentArgs(url)
        }
    }
}
