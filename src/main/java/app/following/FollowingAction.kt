/*
 * Routes callbacks from the following screen to the fragment. The action number, fixed at
 * construction, picks how the single argument is cast and used: refresh state, list count,
 * navigation, list submission or hiding the scroll container. Every branch returns Unit.
 */
package app.following

import androidx.core.view.isGone
import directions.ParticipantEventDirection
import navigation.NavigationHelper
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.feature.following.FollowingFragment

// Callbacks of the following screen; the action number selects which one runs.
class FollowingAction(val fragment: FollowingFragment, val action: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (action) {
            0 -> {
                // A null value fails at the !! below.
                val refreshing = o as Boolean?
                fragment.binding.swipeRefresh.setRefreshing(refreshing!!)
            }
            1 -> {
                fragment.listState.itemCount = o as Int
            }
            // Participants and participant events navigate to different directions; any other
            // value is ignored.
            2 -> {
                if (o is Participant) {
                    NavigationHelper.navigate(fragment.navController, o.toDirection())
                } else if (o is ParticipantEvent) {
                    NavigationHelper.navigate(fragment.navController, ParticipantEventDirection(o.id))
                }
            }
            3 -> {
                // onSubmitted is an action-1 instance, so the value it receives becomes
                // listState.itemCount and must be an Int.
                val list = o as List<*>?
                fragment.adapter.submitItems(list!!, onSubmitted = FollowingAction(fragment, 1))
            }
            4 -> {
                fragment.binding.scrollContainer.isGone = o as Boolean
            }
            else -> {
                // Any unlisted action number treats the argument as an adapter position; a
                // position holding a non-Participant item does nothing.
                val position = o as Int
                val adapter = fragment.adapter
                val participant = adapter.getItemAt(position) as? Participant
                if (participant != null) {
                    NavigationHelper.navigate(fragment.navController, participant.toDirection())
                    // Rebinds that row after navigating away from it.
                    adapter.notifyItemChanged(position)
                }
            }
        }
        return Unit
    }
}
