package snapshot

// The part of a participant row that following changes.
data class ParticipantSnapshot(val id: Long, val isFollowing: Boolean?)
