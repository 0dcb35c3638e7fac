/*
 * Two holders wired alike on the same binding: the listener sits on the card view, not the root,
 * and passes the adapter position read at tap time to the Callback.
 */
package overviewitems

import databinding.SportItemBinding
import lambdas.Callback
import recycler.ItemViewHolder

/** A sport card: a tap hands its position to the adapter's click lambda. */
class SportViewHolder(val binding: SportItemBinding, sportClick: Callback) : ItemViewHolder(binding.root) {
    init {
        binding.card.setOnClickListener { sportClick.invoke(bindingAdapterPosition) }
    }
}

/** A sport card of the fixed layout: a tap hands its position to the adapter's click lambda. */
class FixedSportViewHolder(val binding: SportItemBinding, sportClick: Callback) : ItemViewHolder(binding.root) {
    init {
        binding.card.setOnClickListener { sportClick.invoke(bindingAdapterPosition) }
    }
}
