/*
 * Attaches click listeners to recycler rows and forwards each tap to an ItemListener.
 */
package app.ui.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemListener

object ViewHolderBindings {
    /** A tap on the row reports the row. */
    @JvmStatic
    fun bindItemClick(holder: RecyclerView.ViewHolder, listener: ItemListener) {
        // The listener receives the tapped view together with the holder it belongs to.
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder) }
    }

    /** A tap on the button reports the button. */
    @JvmStatic
    fun bindButtonClick(holder: RecyclerView.ViewHolder, button: View, listener: ItemListener) {
        // Only onButtonClick is called; neither the button nor the holder is passed on.
        button.setOnClickListener { listener.onButtonClick() }
    }
}
