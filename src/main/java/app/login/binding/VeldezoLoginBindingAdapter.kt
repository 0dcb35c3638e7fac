/*
 * Builds a FragmentVeldezoLoginBinding from an inflated root view, in the same way as the Material
 * adapter but with seven children. Email and password are each a single VeldezoInput rather than a
 * layout with a separate edit text. Each lookup sets id first, so the exception names the first
 * child not found. Only a fully resolved set of children produces a binding.
 */
package app.login.binding

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.davemorrissey.labs.subscaleview.R as SubsR
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.londonlandmarkshalf.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoLoginBinding
import androidx.viewbinding.ViewBindings

/**
 * Binds a [FragmentVeldezoLoginBinding] to its root view.
 */
object VeldezoLoginBindingAdapter : FunctionReferenceImpl(1, FragmentVeldezoLoginBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoLoginBinding;", 0),
    (View) -> Any? {
    /**
     * Looks up back, email, forgotPasswordButton, loginButton, loginButtonProgress, password and
     * title in that order and stops at the first one missing.
     */
    override fun invoke(view: View): FragmentVeldezoLoginBinding {
        var id = R.id.back
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageButton?
        if (back != null) {
            id = R.id.email
            // A view with this id that is not a VeldezoInput throws ClassCastException instead of
            // taking the missing-view path.
            val email = ViewBindings.findChildViewById<View>(view, R.id.email) as VeldezoInput?
            if (email != null) {
                id = R.id.forgotPasswordButton
                val forgotPasswordButton = ViewBindings.findChildViewById<View>(view, R.id.forgotPasswordButton) as MaterialButton?
                if (forgotPasswordButton != null) {
                    id = R.id.loginButton
                    val loginButton = ViewBindings.findChildViewById<View>(view, R.id.loginButton) as MaterialButton?
                    if (loginButton != null) {
                        id = R.id.loginButtonProgress
                        val loginButtonProgress = ViewBindings.findChildViewById<View>(view, R.id.loginButtonProgress) as ProgressBar?
                        if (loginButtonProgress != null) {
                            id = R.id.password
                            val password = ViewBindings.findChildViewById<View>(view, R.id.password) as VeldezoInput?
                            if (password != null) {
                                id = SubsR.id.title
                                val title = ViewBindings.findChildViewById<View>(view, SubsR.id.title) as TextView?
                                if (title != null) {
                                    // The root must be a CoordinatorLayout, or this cast throws.
                                    return FragmentVeldezoLoginBinding(
                                        view as CoordinatorLayout, back, email, forgotPasswordButton,
                                        loginButton, loginButtonProgress, password, title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // At this point id is the id of the first child that could not be found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
