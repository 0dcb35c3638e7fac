/*
 * Gives Java callers the app-wide singleton image loader from a context.
 */
package loading

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader

/** The app's image loader. */
typealias DefaultLoader = ImageLoader

object Loaders {
    @JvmStatic
    fun get(context: Context): ImageLoader = SingletonImageLoader.get(context)
}
