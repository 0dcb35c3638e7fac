/*
 * Click listeners are set once, at creation, and read bindingAdapterPosition at tap time, so a
 * recycled card reports its current slot.
 */
package overviewitems

import app.ui.event.Refreshable
import coil3.util.CoilUtils
import databinding.EventListItemBinding
import recycler.ItemViewHolder

/** An event card: a tap on the card or on its star reports the card's position. */
class EventViewHolder(
    val binding: EventListItemBinding,
    eventClick: (Int) -> Unit,
    favoriteClick: (Int) -> Unit,
) : ItemViewHolder(binding.root), Refreshable {
    init {
        binding.root.setOnClickListener { eventClick(bindingAdapterPosition) }
        binding.favorite.setOnClickListener { favoriteClick(bindingAdapterPosition) }
    }

    /** Drops the images of the previous event, its flag included. */
    override fun refresh() {
        // Cancels Coil's pending requests first, so a load started for the previous event cannot
        // land in the cleared views.
        CoilUtils.dispose(binding.image)
        CoilUtils.dispose(binding.logo)
        binding.image.setImageDrawable(null)
        binding.logo.setImageDrawable(null)
        binding.flag.setImageDrawable(null)
    }
}
