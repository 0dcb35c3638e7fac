/*
 * Dispatches a row click by kind, and only kind 20 acts; any other kind does nothing.
 */
package callbacks

import nu.veldezo.event_core.data.model.Participant
import participants.find.ParticipantClickListener

/** A row's click: [kind] 20 hands the participant [item] to the [listener]. */
class ItemClickCallback(val kind: Int, val listener: Any?, val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both casts throw if listener or item has another type.
            20 -> (listener as ParticipantClickListener).onParticipantClick(item as Participant)
        }
    }
}
