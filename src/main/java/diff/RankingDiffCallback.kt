/*
 * Chips match by ranking id, so a renamed ranking shows as a change rather than a removal and an
 * insertion.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import model.RankingItem

/** Diffs ranking chips: the same ranking is the same chip. */
class RankingDiffCallback(val kind: Int) : DiffUtil.ItemCallback<RankingItem>() {
    override fun areItemsTheSame(oldItem: RankingItem, newItem: RankingItem) = oldItem.ranking.id == newItem.ranking.id

    override fun areContentsTheSame(oldItem: RankingItem, newItem: RankingItem) = oldItem == newItem
}
