/*
 * Keeps one list of items and shows each as a plain text row. submitItems replaces the whole list
 * and redraws every row, and getItemAt maps a reported position back to its item.
 */
package nu.veldezo.event_core.feature.following

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

/** Rows of followed participants; a tap hands the row's position to [onClick]. */
class FollowingAdapter(private val onClick: (Any?) -> Any) : RecyclerView.Adapter<FollowingAdapter.Holder>() {
    private var items: List<*> = emptyList<Any>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows [list], then tells [onSubmitted] how many rows there are. */
    fun submitItems(list: List<*>, onSubmitted: (Any?) -> Any) {
        items = list
        notifyDataSetChanged()
        onSubmitted(list.size)
    }

    /**
     * getOrNull returns null for any out-of-range position, so with three items both getItemAt(3)
     * and getItemAt(-1), the NO_POSITION value a tap can report, give null.
     */
    fun getItemAt(position: Int): Any? = items.getOrNull(position)

    override fun getItemCount() = items.size

    /**
     * Padding is in pixels and textSize in sp. The click listener is set once per holder and reads
     * bindingAdapterPosition only when the row is tapped, so it follows the row's current
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(48, 32, 48, 32)
        textSize = 18f
    }).apply { text.setOnClickListener { onClick(bindingAdapterPosition) } }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val participant = items[position] as? Participant
        // Items that are not a Participant, including null, fall back to toString(), so a null
        // item shows the text null.
        holder.text.text = participant?.let { "${it.fullName()}  #${it.bibNumber()}" } ?: items[position].toString()
    }
}
