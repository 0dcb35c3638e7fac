/*
 * Shows the race filter as a horizontal list of SelectableRace items diffed by RaceDiffCallback. A
 * row's name comes from its race, or from a string resource for the race with id -1. The selected
 * row is drawn in the accent colour, and the last row hides its trailing space.
 */
package participants.find

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.londonlandmarkshalf.R
import common.RaceDiffCallback
import profilesetup.ProfileSetupActionHandler
import model.SelectableRace
import databinding.HorizontalRankingItemBinding
import common.resolveThemeColor
import theme.EventColors

class RaceAdapter(val listener: FindParticipantsCallback) :
    ListAdapter<SelectableRace, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = RaceDiffCallback(29)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is RaceViewHolder) {
            // Example: with four items, only position 3 hides the space, so no gap follows the
            // final entry.
            val isLastItem = currentList.lastIndex == position
            val race = item.race

            with(holder.binding) {
                // -1 is the id of the leading all-participants entry that FindParticipantsCallback
                // inserts.
                if (race.id == -1L) {
                    name.text = root.resources.getText(R.string.ranking_all_participants_item)
                } else {
                    name.text = race.name
                }

                // Unselected names use the theme's subtitle text colour, resolved against the
                // row's root view.
                name.setTextColor(
                    if (item.selected) EventColors.accent()
                    else resolveThemeColor(com.davemorrissey.labs.subscaleview.R.attr.subtitleTextColor, root)
                )

                space.isGone = isLastItem
            }
        }
    }

    /**
     * Every view type inflates the same layout. The name and space children are required, and a
     * missing one throws NullPointerException naming its resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val handler = ProfileSetupActionHandler(23, this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_race_item, parent, false)

        val viewId = R.id.name
        val name = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId)))

        val viewId2 = R.id.space
        val space = ViewBindings.findChildViewById<View>(view, viewId2) as Space?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(viewId2)))

        val layout = view as LinearLayout
        val binding = HorizontalRankingItemBinding(layout, name, space, 0)
        return RaceViewHolder(binding, handler)
    }
}
