package entity

import java.time.ZonedDateTime

// A cheer sent to a participant.
data class Cheer(val id: Long, val participantId: Long, val message: String? = null, val createdAt: ZonedDateTime? = null)

// How to reach the user (emergency contact and the like).
data class ContactInfo(val id: Long, val name: String? = null, val phone: String? = null, val email: String? = null)

// Per-sport results of a participant of a multisport race.
data class ParticipantMultiSportStats(val participantId: Long, val sport: String, val time: String? = null)

// A passing of a participant at a timing point.
data class ParticipantPassing(val id: Long, val participantId: Long, val timingLoopId: Long, val time: ZonedDateTime? = null)

// A split time of a participant.
data class ParticipantSplit(val id: Long, val participantId: Long, val name: String, val time: String? = null)
