/*
 * Shows participants through ListAdapter, diffing each new list by id, then by equality; every
 * holder gets the fragment's view lifecycle, and rows are cleared before each bind.
 */
package participants.find

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.SimpleListAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import bindings.ParticipantItemBinding
import nu.veldezo.event_core.data.model.Participant
import profilesetup.ProfileSetupActionHandler

/**
 * The participants loaded so far, one row each; a click hands the participant to [onClick].
 * [hasMore] tells whether further pages follow.
 */
class ParticipantAdapter(val fragment: Fragment, override val onItemClick: (Any?) -> Any?) :
    ListAdapter<Participant, ParticipantViewHolder>(DIFF), SimpleListAdapter {

    override fun itemAt(position: Int): Participant = getItem(position)

    var hasMore = false
        private set

    /**
     * submitList replaces the whole list, so the caller passes every page loaded so far, not only
     * the new one; hasMore is set first.
     */
    fun appendPage(participants: List<Participant>, hasMore: Boolean) {
        this.hasMore = hasMore
        submitList(participants)
    }

    /**
     * Reads fragment.viewLifecycleOwner, which throws unless the fragment's view exists, so
     * holders can only be created while it does.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ParticipantViewHolder(
        ParticipantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        fragment.viewLifecycleOwner,
        ProfileSetupActionHandler(13, this),
    )

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        holder.refresh()
        val participant = getItem(position)
        // Bib "12" and a name give "12", two spaces, then the name; an empty bib drops out and
        // leaves no leading spaces.
        holder.binding.name.text = listOf(participant.bibNumber(), participant.displayName()).filter { it.isNotEmpty() }.joinToString("  ")
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Participant>() {
            override fun areItemsTheSame(oldItem: Participant, newItem: Participant) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Participant, newItem: Participant) = oldItem == newItem
        }
    }
}
