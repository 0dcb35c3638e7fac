/*
 * Sets its one listener at creation; the position is read at tap time, so rebinding needs no new
 * listener.
 */
package overviewitems

import genericbinding.PairBinding
import recycler.ItemViewHolder

/** The show-all card: a tap reports its position. */
class ShowAllViewHolder(val binding: PairBinding, showAllClick: (Int) -> Unit) : ItemViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener { showAllClick(bindingAdapterPosition) }
    }
}
