/*
 * Inflates with a view's context, so that context's theme applies; a null root attaches nothing
 * and gives no layout params.
 */
package helpers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DaoMapHelper {
    /** Inflates the layout with the inflater of [context]'s context. */
    @JvmStatic
    fun inflate(context: View, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context.context).inflate(layoutId, root, attachToRoot)
}
