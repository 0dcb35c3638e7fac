/*
 * Wraps an image request builder so that Java code can set data and target separately and then
 * build.
 */
package loadrequest

import android.content.Context
import android.widget.ImageView
import coil3.request.ImageRequest
import coil3.request.target

/** Builds an image request for [data] into the target set through [LoadTargets]. */
class LoadRequestBuilder(context: Context) {
    val builder = ImageRequest.Builder(context)
    var data: Any? = null

    /**
     * Reads data when called, so set data and target first.
     */
    fun build(): ImageRequest = builder.data(data).build()
}

object LoadTargets {
    @JvmStatic
    fun target(builder: LoadRequestBuilder, imageView: ImageView) {
        builder.builder.target(imageView)
    }
}
