/*
 * Turns a row's click into a callback with its current adapter position, which can be NO_POSITION.
 */
package extensions

import androidx.recyclerview.widget.RecyclerView

/** A click on [holder]'s row hands the row's position to [item]. */
fun bindItemClick(holder: RecyclerView.ViewHolder, item: (Any?) -> Any?) {
    holder.itemView.setOnClickListener { item(holder.bindingAdapterPosition) }
}
