/*
 * Looks up a colour attribute in the given view's theme through MaterialColors.
 */
package theme

import android.view.View
import com.google.android.material.color.MaterialColors

/**
 * MaterialColors throws when the theme doesn't set the attribute.
 */
object ThemeColorResolver {
    /** The colour the view's theme gives the attribute. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
