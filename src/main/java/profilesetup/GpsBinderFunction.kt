/*
 * Turns the inflated GPS profile-setup layout root into its binding object by looking up each
 * required child view in a fixed order and handing the found views to the binding constructor.
 * Lookups are nested, so each one runs only after the previous one found its view. When any lookup
 * returns null, control drops to the shared failure path, which names the missing view. BINDER is
 * the one shared instance, used by callers as a plain (View) -> binding function.
 */
package profilesetup

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.davemorrissey.labs.subscaleview.R

import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding

import kotlin.jvm.internal.FunctionReferenceImpl

import nu.veldezo.event_core.components.EventButton

import views.ViewFinder as ViewLookup

/**
 * Function reference to the binding's `bind(View)`; reports the first missing child view by resource name.
 */
class GpsBinderFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    (View) -> FragmentProfileSetupGpsBinding {

    override fun invoke(view: View): FragmentProfileSetupGpsBinding {
        // id is reassigned before every lookup so that, on the failure path, it still holds the id
        // of the lookup that returned null.
        var id = R.id.content
        val content = ViewLookup.findChild(id, view) as ConstraintLayout?
        if (content != null) {
            // The content and title ids come from one R class and the other ids from the app's R
            // class; both are plain int ids, so the lookups treat them alike.
            id = com.mylaps.eventapp.londonlandmarkshalf.R.id.enableGpsButton
            val enableGpsButton = ViewLookup.findChild(id, view) as EventButton?
            if (enableGpsButton != null) {
                id = com.mylaps.eventapp.londonlandmarkshalf.R.id.gpsDescription
                val gpsDescription = ViewLookup.findChild(id, view) as TextView?
                if (gpsDescription != null) {
                    id = com.mylaps.eventapp.londonlandmarkshalf.R.id.gpsStatus
                    val gpsStatus = ViewLookup.findChild(id, view) as TextView?
                    if (gpsStatus != null) {
                        id = com.mylaps.eventapp.londonlandmarkshalf.R.id.signalCircle
                        val signalCircle = ViewLookup.findChild(id, view) as ImageView?
                        if (signalCircle != null) {
                            id = com.mylaps.eventapp.londonlandmarkshalf.R.id.signalIcon
                            val signalIcon = ViewLookup.findChild(id, view) as ImageView?
                            if (signalIcon != null) {
                                id = com.mylaps.eventapp.londonlandmarkshalf.R.id.skipButton
                                val skipButton = ViewLookup.findChild(id, view) as EventButton?
                                if (skipButton != null) {
                                    id = R.id.title
                                    val title = ViewLookup.findChild(id, view) as TextView?
                                    if (title != null) {
                                        // Reached only when all eight lookups found a view. The
                                        // root itself is passed as the ScrollView, so a root of
                                        // another type throws ClassCastException here rather than
                                        // the missing-view error.
                                        return FragmentProfileSetupGpsBinding(
                                            view as ScrollView, content, enableGpsButton,
                                            gpsDescription, gpsStatus, signalCircle, signalIcon,
                                            skipButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name; for example, if only
        // gpsStatus is absent, id still holds the gpsStatus id and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val BINDER = GpsBinderFunction(
            1, FragmentProfileSetupGpsBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentProfileSetupGpsBinding;", 0
        )
    }
}
