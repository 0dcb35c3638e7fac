/*
 * A fun interface, so a lambda given the item can serve as the SelectionHandler.
 */
package items

import callbacks.SelectionHandler

/** Told which item of a list was clicked. */
fun interface ItemCallback : SelectionHandler {
    fun onItemClick(item: Any?)
}
