package participants.find

import nu.veldezo.event_core.data.model.Participant

/** Told when a participant's row is tapped. */
fun interface ParticipantClickListener {
    fun onParticipantClick(participant: Participant)
}
