package participants.find

import android.widget.FrameLayout
import androidx.fragment.app.i0_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.ParticipantItemBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import extensions.bindItemClick
import profilesetup.ProfileSetupActionHandler
import kotlinx.coroutines.Job
import theme.EventColors
import app.ui.event.Refreshable

class ParticipantViewHolder(
    val binding: ParticipantItemBinding,
    lifecycleOwner: i0_2,
    item: ProfileSetupActionHandler,
) : RecyclerView.ViewHolder(binding.root as FrameLayout), Refreshable {
    var loadJob: Job? = null

    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * Tint and stroke colors are applied once when the holder is created, not on every bind.
     */
    init {
        bindItemClick(this, item)
        (binding.container as FrameLayout).backgroundTintList = EventColors.primaryTintList()
        (binding.progress as DonutProgress).finishedStrokeColor = EventColors.primary()
    }

    /**
     * The drawable is set to null so a previous participant's picture is not left showing on this
     * holder.
     */
    override fun refresh() {
        val binding = this.binding
        kk.f_2.r(binding.image).a()
        binding.image.setImageDrawable(null)
    }
}
