/*
 * Builds the settings-units binding from a root view by finding the back button, the content
 * layout and the recycler. If any of them is missing, it throws a NullPointerException that names
 * the resource of the first missing ID.
 */
package app.wrappers

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding
import nu.veldezo.event_core.components.EventActionButton
import views.ViewFinder

object ViewBinder : (View) -> FragmentSettingsUnitsBinding {
    override fun invoke(view: View): FragmentSettingsUnitsBinding {
        // i always holds the ID being looked up, so the error names the first one not found. For
        // example, if back is found but content is not, i is the content ID when the code falls
        // through.
        var i = R.id.back

        val efab = ViewFinder.findChild(R.id.back, view) as EventActionButton?

        if(efab != null) {
            i = SubscaleR.id.content

            val content = ViewFinder.findChild(SubscaleR.id.content, view) as LinearLayout?

            if(content != null) {
                i = R.id.recycler

                val rv = ViewFinder.findChild(R.id.recycler, view) as RecyclerView?

                if(rv != null) {
                    return FragmentSettingsUnitsBinding(
                        view as LinearLayout,
                        efab,
                        content,
                        rv
                    )
                }
            }
        }

        // Resources.getResourceName throws NotFoundException if the ID has no resource name, and
        // that replaces the NullPointerException below.
        val name = view.resources.getResourceName(i)

        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
