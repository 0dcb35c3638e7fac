/*
 * One DiffUtil item callback serves three lists. Identity branches on kind, while contents always
 * use equals.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.SportCount
import overviewmodel.ShowAllItem

/**
 * Item identity per list: [kind] 22 is the events overview (events by id, the one show-all card),
 * 23 and 24 the sport counts (by sport). Contents compare by equality.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        // Two Events with id 5 match. An Event compared with a ShowAllItem never does.
        22 -> when {
            oldItem is Event && newItem is Event -> oldItem.id == newItem.id
            else -> oldItem is ShowAllItem && newItem is ShowAllItem
        }
        else -> (oldItem as SportCount).sport == (newItem as SportCount).sport
    }

    /**
     * The suppression covers == on Any, which calls each item's own equals.
     */
    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
