/*
 * A ListAdapter that exposes its items by position.
 */
package recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A ListAdapter whose items can be read from outside, e.g. by a click on a row. */
@Suppress("UNCHECKED_CAST")
abstract class DiffListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<*>) :
    ListAdapter<T, VH>(diffCallback as DiffUtil.ItemCallback<T>) {
    /**
     * A position outside the current list, such as NO_POSITION, throws IndexOutOfBoundsException.
     */
    fun itemAt(position: Int): T = getItem(position)
}
