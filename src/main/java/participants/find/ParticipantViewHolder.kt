/*
 * Holds one participant row's binding together with the owning lifecycle. Click handling and theme
 * colours are applied once, at construction. refresh, from Refreshable, disposes any pending image
 * request on the row's image and clears its drawable. The image stays empty until something loads
 * it again.
 */
package participants.find

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.ParticipantItemBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import extensions.bindItemClick
import profilesetup.ProfileSetupActionHandler
import kotlinx.coroutines.Job
import theme.EventColors
import app.ui.event.Refreshable
import coil3.dispose

class ParticipantViewHolder(
    val binding: ParticipantItemBinding,
    lifecycleOwner: LifecycleOwner,
    item: ProfileSetupActionHandler,
) : RecyclerView.ViewHolder(binding.root as FrameLayout), Refreshable {
    var loadJob: Job? = null

    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        // Tints are set in init rather than on bind, so they stay fixed for the holder's lifetime.
        bindItemClick(this, item)
        (binding.container as FrameLayout).backgroundTintList = EventColors.primaryTintList()
        (binding.progress as DonutProgress).finishedStrokeColor = EventColors.primary()
    }

    override fun refresh() {
        val binding = this.binding
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }
}
