/*
 * Forwards to AndroidX findChildViewById with the arguments in the opposite order.
 */
package bindings

import android.view.View

object ViewBindings {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
