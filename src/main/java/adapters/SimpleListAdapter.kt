/*
 * A list contract whose itemAt returns the item at a row position, plus an onItemClick handler.
 */
package adapters

/** A list whose row clicks hand the clicked item to [onItemClick]. */
interface SimpleListAdapter {
    val onItemClick: (Any?) -> Any?

    fun itemAt(position: Int): Any
}
