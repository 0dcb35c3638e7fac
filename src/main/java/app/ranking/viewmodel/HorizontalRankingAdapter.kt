/*
 * Shows rankings as a horizontal list in which each row displays a ranking's name, highlighted in
 * the primary color when selected, and a tap on a row passes that row's Ranking to the listener.
 * Rows are inflated and checked in onCreateViewHolder and filled in onBindViewHolder. List updates
 * go through ListAdapter using the shared diffCallback.
 */
package app.ranking.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.mylaps.eventapp.londonlandmarkshalf.R
import common.resolveThemeColor
import config.primaryColor
import databinding.HorizontalRankingItemBinding
import diff.RankingDiffCallback
import model.RankingItem
import nu.veldezo.event_core.data.model.Ranking

class HorizontalRankingAdapter(val listener: (Ranking) -> Unit) :
    ListAdapter<RankingItem, HorizontalRankingHolder>(diffCallback) {
    override fun onBindViewHolder(holder: HorizontalRankingHolder, position: Int) {
        val item = getItem(position)
        // The spacer is hidden only on the last row, so rows are separated but nothing trails the
        // final one; in a one-item list that item counts as the last.
        val isLast = currentList.lastIndex == position
        val binding = holder.binding
        binding.name.text = item.ranking.name
        binding.name.setTextColor(
            if (item.selected) primaryColor()
            else resolveThemeColor(com.davemorrissey.labs.subscaleview.R.attr.subtitleTextColor, binding.root)
        )
        binding.space.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HorizontalRankingHolder {
        // The handler casts the position it receives to Int and looks up the item when the click
        // happens, so it reports whatever item sits at that position in the current list.
        val clickHandler = { position: Any? -> listener(getItem(position as Int).ranking) }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_ranking_item, parent, false)
        // missingId tracks the lookup in progress, so the thrown message names the first view that
        // was not found.
        var missingId = R.id.name
        val name = view.findViewById<TextView?>(R.id.name)
        if (name != null) {
            missingId = R.id.space
            val space = view.findViewById<Space?>(R.id.space)
            if (space != null) {
                val binding = HorizontalRankingItemBinding(view as LinearLayout, name, space, 1)
                return HorizontalRankingHolder(binding, clickHandler)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    companion object {
        val diffCallback = RankingDiffCallback(3)
    }
}
