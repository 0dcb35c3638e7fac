/*
 * Builds an animated progress drawable to stand in for an image while it loads.
 */
package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/** A spinning circle shown in an image's place while it loads. */
fun loadingPlaceholder(context: Context): Drawable = CircularProgressDrawable(context).apply {
    strokeWidth = 5f
    centerRadius = 30f
    // The drawable animates only once start is called.
    start()
}
