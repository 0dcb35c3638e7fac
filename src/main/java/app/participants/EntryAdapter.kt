/*
 * Keeps map-entry rows and a click callback; p returns the entry at a position.
 */
package app.participants

class EntryAdapter(val onItemClick: (Any?) -> Unit) {
    var items: List<Map.Entry<Any?, Any?>> = emptyList()
    fun p(position: Int): Map.Entry<Any?, Any?> = items[position]
}
