/*
 * Binds one list item whose body and button both report clicks to an ItemListener, and clears its
 * image when refreshed.
 */
package app.ui.holder

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ItemBinding
import app.ui.adapter.ItemListener
import app.ui.event.Refreshable
import app.ui.util.ViewHolderBindings

import coil3.util.CoilUtils

import nu.veldezo.event_core.components.EventButton

import androidx.recyclerview.widget.RecyclerView

class EventItemViewHolder(
    val binding: ItemBinding,
    listener: ItemListener,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout), Refreshable {
    init {
        ViewHolderBindings.bindItemClick(this, listener)

        // Button
        (binding.button as EventButton).setOnClickListener {
            // A button press calls onButtonClick first, then onItemClick with the button view and
            // this holder.
            listener.onButtonClick()
            listener.onItemClick(it, this)
        }
    }

    override fun refresh() {
        // Cancels any Coil load still bound to the view, so it cannot land after the image is
        // cleared.
        CoilUtils.dispose(binding.image as ImageView)
        (binding.image as ImageView).setImageDrawable(null)
    }
}
