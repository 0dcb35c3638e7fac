/*
 * Handles clicks on the find-participants screen, with id choosing the action. Id 0 smooth-scrolls
 * the participant list back to its top, 1 navigates up, and any other id opens the
 * search-participants destination.
 */
package participants.find

import android.view.View
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import navigation.navigateToAction
import ui.TopSmoothScroller

class FindParticipantsClickListener(val fragment: FindParticipantsFragment, val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (id != 0) {
            if (id == 1) {
                fragment.navController.navigateUp()
            } else {
                navigateToAction(R.id.action_findParticipantsFragment_to_searchParticipantsFragment, fragment.navController)
            }
        } else {
            // The scroller targets position 0, the first item. If the recycler has no layout
            // manager, the scroll is silently skipped.
            val listener = TopSmoothScroller(fragment.requireContext(), 1)
            listener.targetPosition = 0
            fragment.binding.recycler.layoutManager?.startSmoothScroll(listener)
        }
    }
}
