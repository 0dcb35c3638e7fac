/*
 * Tells DiffUtil how to match race chips: the same race id means the same item.
 */
package common

import androidx.recyclerview.widget.DiffUtil
import model.SelectableRace

/** Diffs race chips: the same race is the same chip. */
class RaceDiffCallback(val kind: Int) : DiffUtil.ItemCallback<SelectableRace>() {
    override fun areItemsTheSame(oldItem: SelectableRace, newItem: SelectableRace) = oldItem.race.id == newItem.race.id

    /**
     * Contents compare with equals, so any change to a SelectableRace rebinds the same chip
     * instead of replacing it.
     */
    override fun areContentsTheSame(oldItem: SelectableRace, newItem: SelectableRace) = oldItem == newItem
}
