/*
 * A row tap passes the tapped view and its holder; a button tap passes nothing.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Told of a tap on a list row and on the row's button. */
interface ItemListener {
    fun onButtonClick()

    fun onItemClick(view: View, holder: RecyclerView.ViewHolder)
}
