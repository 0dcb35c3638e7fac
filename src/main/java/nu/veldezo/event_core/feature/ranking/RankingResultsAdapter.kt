/*
 * Feeds a RecyclerView with ranking rows through ListAdapter, which diffs each submitted list
 * against the shown one using DIFF: same id means same row, and equality decides whether it is
 * rebound. What the first column shows depends on raceState, and a row's click looks up its
 * participant only when tapped.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

/**
 * The participants of a ranking, one row each: before the race its start number, later its
 * position. A click hands the participant to [onClick].
 */
class RankingResultsAdapter(val onClick: (Participant) -> Unit) :
    ListAdapter<Participant, RankingResultsAdapter.Holder>(DIFF) {

    /**
     * Setting this rebinds nothing by itself; the owner must notify the rows, as
     * SearchRankingFragment does with notifyItemRangeChanged over all items.
     */
    var raceState: RaceState = RaceState.BEFORE

    /** Whether the list has more pages to load. */
    var hasNextPage = false
        private set
    var isLoadingMore = false
        private set

    /**
     * Both flags are stored before submitList, which compares and applies the list asynchronously,
     * so they can change before the rows do.
     */
    fun submit(list: List<Participant>, hasNextPage: Boolean, isLoadingMore: Boolean) {
        this.hasNextPage = hasNextPage
        this.isLoadingMore = isLoadingMore
        submitList(list)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val position: TextView = view.findViewById(R.id.position)!!
        val name: TextView = view.findViewById(R.id.name)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.ranking_result_item, parent, false))
        // The item is fetched by bindingAdapterPosition at tap time, so a moved or recycled row
        // reports the participant it currently shows.
        holder.itemView.setOnClickListener { onClick(getItem(holder.bindingAdapterPosition)) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val participant = getItem(position)
        // Any state other than BEFORE shows the position: 3 shows "3", and a null position shows
        // nothing.
        holder.position.text =
            if (raceState == RaceState.BEFORE) participant.bibNumber() else participant.position?.toString().orEmpty()
        holder.name.text = participant.displayName()
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Participant>() {
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
