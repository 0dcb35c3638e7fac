/*
 * Turns the privacy profile-setup layout root into its binding by finding six required children in
 * a fixed order and failing on the first one that is absent, naming it by resource name. BINDER is
 * the shared instance that callers invoke as a (View) -> binding function.
 */
package profilesetup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.davemorrissey.labs.subscaleview.R

import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import nu.veldezo.event_core.components.EventButton

import views.ViewFinder as ViewLookup

/**
 * Function reference to the binding's `bind(View)`; reports the first missing child view by resource name.
 */
class PrivacyBinderFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    (View) -> FragmentProfileSetupPrivacyBinding {

    override fun invoke(view: View): FragmentProfileSetupPrivacyBinding {
        // id always holds the id of the latest lookup, so the throw below can report the view that
        // was not found.
        var id = R.id.content
        val content = ViewLookup.findChild(id, view) as ConstraintLayout?
        if (content != null) {
            id = com.mylaps.eventapp.londonlandmarkshalf.R.id.description
            val description = ViewLookup.findChild(id, view) as TextView?
            if (description != null) {
                id = R.id.image
                val image = ViewLookup.findChild(id, view) as ImageView?
                if (image != null) {
                    id = com.mylaps.eventapp.londonlandmarkshalf.R.id.privateButton
                    val privateButton = ViewLookup.findChild(id, view) as EventButton?
                    if (privateButton != null) {
                        id = com.mylaps.eventapp.londonlandmarkshalf.R.id.publicButton
                        val publicButton = ViewLookup.findChild(id, view) as EventButton?
                        if (publicButton != null) {
                            // Smart-casts the root to ScrollView for the rest of the block; a root
                            // of another type throws ClassCastException here, after the first five
                            // children were already found.
                            view as ScrollView
                            id = R.id.title
                            val title = ViewLookup.findChild(id, view) as TextView?
                            if (title != null) {
                                // The root view fills both the first and the last argument
                                // positions of the binding.
                                return FragmentProfileSetupPrivacyBinding(
                                    view, content, privateButton,
                                    publicButton, view
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, when only publicButton is missing, id still holds the publicButton id, so
        // the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = PrivacyBinderFunction(
            1, FragmentProfileSetupPrivacyBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileSetupPrivacyBinding;", 0
        )
    }
}
