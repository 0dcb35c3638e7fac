/*
 * Sends a row click to a ClickHandler.
 */
package binder

import androidx.recyclerview.widget.RecyclerView
import click.ClickHandler

object ViewBinder {
    /** A click on the holder's row reports the row's current adapter position. */
    @JvmStatic
    fun bind(holder: RecyclerView.ViewHolder, handler: ClickHandler) {
        // The position is read at click time and is NO_POSITION (-1) if the row was removed before
        // the click is handled.
        holder.itemView.setOnClickListener { handler.onClick(holder.bindingAdapterPosition) }
    }
}
