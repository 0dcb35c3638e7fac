/*
 * Shows items by toString in ItemBinding rows; setting items refreshes the whole list, and a row's
 * click resolves its item only when the click happens.
 */
package items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemViewHolder
import itembindings.ItemBinding

/** A plain list of items shown by their text; a click hands the item to the callback. */
class ItemListAdapter(val callback: ItemCallback) : RecyclerView.Adapter<ItemViewHolder>() {
    var items: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            // items is read when the click happens, so after a replacement the click goes to the
            // new list's item at that index.
            callback.onItemClick(items[it])
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null item shows as the text "null".
        holder.binding.root.text = items[position].toString()
    }

    override fun getItemCount(): Int = items.size
}
