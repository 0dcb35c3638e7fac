/*
 * An adapter contract that adds an event-click callback to SimpleListAdapter.
 */
package participants

import adapters.SimpleListAdapter
import nu.veldezo.event_core.data.model.Event

/** A participant list whose rows can open the participant's event. */
interface ParticipantAdapter : SimpleListAdapter {
    val onEventClick: (Event) -> Any?
}
