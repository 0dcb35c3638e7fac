/*
 * Forwards each ListUpdateCallback event unchanged to the matching Adapter notification, so only
 * the affected rows rebind and animate, with no whole-list refresh.
 */
package listupdates

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/** Kind 11: hands a diff's updates to [adapter] as item notifications. */
class AdapterUpdateCallback(val kind: Int, val adapter: RecyclerView.Adapter<*>) : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = adapter.notifyItemRangeInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = adapter.notifyItemRangeRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = adapter.notifyItemMoved(fromPosition, toPosition)

    /**
     * The payload reaches onBindViewHolder's payload list, letting a row update in part; a null
     * payload asks for a full rebind.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) = adapter.notifyItemRangeChanged(position, count, payload)
}
