/*
 * A single-method callback that receives a clicked row's position.
 */
package click

/** Told the adapter position of a clicked row. */
fun interface ClickHandler {
    fun onClick(position: Int)
}
