/*
 * Binds one race chip. A click on the chip reports the chip's position to the handler.
 */
package participants.find

import androidx.recyclerview.widget.RecyclerView
import databinding.HorizontalRankingItemBinding

/** A race chip; a click hands the chip's position to [handler]. */
class RaceViewHolder(val binding: HorizontalRankingItemBinding, handler: (Any?) -> Any?) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The position is read when the click happens, so it follows later moves of the item.
        binding.root.setOnClickListener { handler(bindingAdapterPosition) }
    }
}
