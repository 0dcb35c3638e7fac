/*
 * Keeps participant rows as untyped items; p returns the item at a position and throws when it is
 * out of range.
 */
package app.participants

import nu.veldezo.event_core.data.model.Participant

class ParticipantAdapter(val onParticipantClick: (Participant) -> Unit) {
    var items: List<Any?> = emptyList()
    fun p(position: Int): Any? = items[position]
}
