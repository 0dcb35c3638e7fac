/*
 * Static lookup of a child view by id through the view-binding library.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup of a child view by id (null when the layout lacks it). */
object ViewFinder {
    fun findChild(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
