/*
 * Builds a FragmentMaterialLoginBinding from an inflated root view by looking up each required
 * child by id in a fixed order and casting it to its expected widget type. The lookups form a
 * chain of null checks, and the binding is built only when every one succeeds. A mutable id tracks
 * the lookup in progress, so the first missing child is the one named in the thrown exception. The
 * object is a one-argument function over View, described to Kotlin reflection as the binding
 * class's static bind(View) method.
 */
package app.login.binding

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.davemorrissey.labs.subscaleview.R as SubsR
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mylaps.eventapp.londonlandmarkshalf.R
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import androidx.viewbinding.ViewBindings

/**
 * Binds a [FragmentMaterialLoginBinding] to its root view.
 */
object MaterialLoginBindingAdapter : FunctionReferenceImpl(1, FragmentMaterialLoginBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentMaterialLoginBinding;", 0),
    (View) -> Any? {
    /**
     * Returns a binding only when all nine children are found; otherwise it falls through to the
     * throw below.
     */
    override fun invoke(view: View): FragmentMaterialLoginBinding {
        // Before each lookup, id is set to the id being searched, so after any null it still holds
        // the missing view's id.
        var id = R.id.back
        // The nullable cast lets a missing view pass through as null, but a view of another type
        // under this id throws ClassCastException.
        val back = ViewBindings.findChildViewById<View>(view, R.id.back) as ImageButton?
        if (back != null) {
            id = R.id.email
            val email = ViewBindings.findChildViewById<View>(view, R.id.email) as TextInputLayout?
            if (email != null) {
                id = R.id.emailInput
                val emailInput = ViewBindings.findChildViewById<View>(view, R.id.emailInput) as TextInputEditText?
                if (emailInput != null) {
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
                                val password = ViewBindings.findChildViewById<View>(view, R.id.password) as TextInputLayout?
                                if (password != null) {
                                    id = R.id.passwordInput
                                    val passwordInput = ViewBindings.findChildViewById<View>(view, R.id.passwordInput) as TextInputEditText?
                                    if (passwordInput != null) {
                                        // This id comes from the library R imported as SubsR, not
                                        // from the app's R.
                                        id = SubsR.id.title
                                        val title = ViewBindings.findChildViewById<View>(view, SubsR.id.title) as TextView?
                                        if (title != null) {
                                            // The root cast throws ClassCastException if the
                                            // layout's root is not a CoordinatorLayout.
                                            return FragmentMaterialLoginBinding(
                                                view as CoordinatorLayout, back, email, emailInput,
                                                forgotPasswordButton, loginButton, loginButtonProgress,
                                                password, passwordInput, title
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null, and turns the int id into its full name, such
        // as package:id/entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
