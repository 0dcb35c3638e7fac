/*
 * Directions whose actionId is the event fragment's destination id, with the event id under
 * "eventId". Each read of arguments builds a new Bundle.
 */
package directions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.londonlandmarkshalf.R

/** Opens the event [id] a followed participant takes part in. */
data class ParticipantEventDirection(val id: Long) : NavDirections {
    override val actionId: Int get() = R.id.eventFragment
    override val arguments: Bundle get() = bundleOf("eventId" to id)
}
