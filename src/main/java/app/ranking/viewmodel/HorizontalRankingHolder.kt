/*
 * Holds one ranking chip's binding and reports taps on its root view.
 */
package app.ranking.viewmodel

import androidx.recyclerview.widget.RecyclerView
import databinding.HorizontalRankingItemBinding

/** A ranking chip; a click hands the chip's position to [clickHandler]. */
class HorizontalRankingHolder(val binding: HorizontalRankingItemBinding, clickHandler: (Any?) -> Any?) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Read at tap time, so it follows moves; it is -1 (NO_POSITION) while the holder has no
        // adapter position.
        binding.root.setOnClickListener { clickHandler(bindingAdapterPosition) }
    }
}
