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
import ve.m_2

/**
 * Binds a [FragmentVeldezoLoginBinding] to its root view.
 */
object VeldezoLoginBindingAdapter : FunctionReferenceImpl(1, FragmentVeldezoLoginBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/sportid/databinding/FragmentVeldezoLoginBinding;", 0),
    (View) -> FragmentVeldezoLoginBinding {
    override fun invoke(view: View): FragmentVeldezoLoginBinding {
        // id is set before each lookup, so the thrown message names the first required view that
        // came back null.
        var id = R.id.back
        val back = m_2.t(R.id.back, view) as ImageButton?
        if (back != null) {
            id = R.id.email
            val email = m_2.t(R.id.email, view) as VeldezoInput?
            if (email != null) {
                id = R.id.forgotPasswordButton
                val forgotPasswordButton = m_2.t(R.id.forgotPasswordButton, view) as MaterialButton?
                if (forgotPasswordButton != null) {
                    id = R.id.loginButton
                    val loginButton = m_2.t(R.id.loginButton, view) as MaterialButton?
                    if (loginButton != null) {
                        id = R.id.loginButtonProgress
                        val loginButtonProgress = m_2.t(R.id.loginButtonProgress, view) as ProgressBar?
                        if (loginButtonProgress != null) {
                            id = R.id.password
                            val password = m_2.t(R.id.password, view) as VeldezoInput?
                            if (password != null) {
                                // title takes its id from SubsR, not the app's R.
                                id = SubsR.id.title
                                val title = m_2.t(SubsR.id.title, view) as TextView?
                                if (title != null) {
                                    // The root must be a CoordinatorLayout, otherwise the cast
                                    // throws ClassCastException.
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
        // This is reached only after a null result. id still holds that view's id for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
