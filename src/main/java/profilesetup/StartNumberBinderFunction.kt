/*
 * Builds the start-number profile-setup binding from its layout root by looking up six required
 * children in a fixed order and failing on the first absent one with its resource name. The
 * startNumberLayout child is bound through StartNumberLayoutBinding.bind, which gives the binding
 * a nested binding. BINDER is the one shared instance, used as a (View) -> binding function.
 */
package profilesetup

import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mylaps.eventapp.londonlandmarkshalf.R

import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import layoutbinding.StartNumberLayoutBinding

import nu.veldezo.event_core.components.EventButton

import views.ViewFinder as ViewLookup

/**
 * Function reference to the binding's `bind(View)`; reports the first missing child view by resource name.
 */
class StartNumberBinderFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    (View) -> FragmentProfileSetupStartNumberBinding {

    override fun invoke(view: View): FragmentProfileSetupStartNumberBinding {
        var id = R.id.connectButton
        val connectButton = ViewLookup.findChild(id, view) as EventButton?
        if (connectButton != null) {
            id = com.davemorrissey.labs.subscaleview.R.id.content
            val content = ViewLookup.findChild(id, view) as ConstraintLayout?
            if (content != null) {
                // Smart-casts the root to ScrollView; a root of another type throws
                // ClassCastException here, after connectButton and content were already found.
                view as ScrollView
                id = R.id.skipButton
                val skipButton = ViewLookup.findChild(id, view) as EventButton?
                if (skipButton != null) {
                    id = R.id.startNumberLayout
                    // No cast is applied here: any View is accepted and then bound as a nested
                    // binding.
                    val startNumberLayout = ViewLookup.findChild(id, view)
                    if (startNumberLayout != null) {
                        // The nested bind runs before subtitle is checked, so any failure inside
                        // it surfaces before a missing subtitle could be reported.
                        val startNumberBinding = StartNumberLayoutBinding.bind(startNumberLayout)
                        id = R.id.subtitle
                        val subtitle = ViewLookup.findChild(id, view) as TextView?
                        if (subtitle != null) {
                            id = com.davemorrissey.labs.subscaleview.R.id.title
                            val title = ViewLookup.findChild(id, view) as TextView?
                            if (title != null) {
                                // The root fills both the first and the fourth argument positions.
                                return FragmentProfileSetupStartNumberBinding(
                                    view, connectButton, content, view, skipButton,
                                    startNumberBinding, title
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, when subtitle is absent, id still holds the subtitle id, so the message
        // names the subtitle view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = StartNumberBinderFunction(
            1, FragmentProfileSetupStartNumberBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileSetupStartNumberBinding;", 0
        )
    }
}
