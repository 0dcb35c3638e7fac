/*
 * Builds a navigation action to the participant screen, carrying the participant's id under the
 * participantId argument key.
 */
package app.following

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.data.model.Participant

/** Opens this participant's screen. */
fun Participant.toDirection(): NavDirections = object : NavDirections {
    override val actionId: Int get() = R.id.participantFragment
    override val arguments get() = bundleOf("participantId" to id)
}
