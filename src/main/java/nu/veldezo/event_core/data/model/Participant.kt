/*
 * Models participants and what the app shows about them: names, start number, result, position and
 * state, with helpers that turn nullable fields into display text. ParticipantState ties each
 * state to the race phase it falls in, and status() picks whether the result is shown as text or
 * as an icon. LivePassing, SplitX and GpsPing carry the timing and position data kept beside a
 * participant.
 */
package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime
import model.StatusTypes

// A participant of a race, as the participant table and the participant APIs hold it.
data class Participant(
    val id: Long,
    val raceId: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val startNumber: String? = null,
    val state: ParticipantState = ParticipantState.NOT_STARTED,
    val profile: ParticipantProfile? = null,
    val lastCheckpoint: String? = null,
    val position: Int? = null,
    val result: String? = null,
    val isFollowing: Boolean? = null,
    @JvmField val race: Race? = null,
    val event: Event? = null,
    val detailed: List<ParticipantDetail>? = null,
) {
    /**
     * Skips whichever name part is null and joins the rest with one space: ("Sam", null) gives
     * "Sam", and both null gives "". An empty-string part is kept, so ("", "Lee") gives " Lee".
     */
    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")

    fun displayName(): String = fullName()

    /**
     * A null start number reads as empty text, and so does a null result in resultText; neither
     * helper returns null.
     */
    fun bibNumber(): String = startNumber.orEmpty()

    fun resultText(): String = result.orEmpty()

    /** The result, after the position when [withPosition] and one is known. */
    fun description(withPosition: Boolean): String =
        listOfNotNull(position?.takeIf { withPosition }?.let { "#$it" }, result).joinToString(" ")

    /** Out of the race (did not finish, disqualified) shows as an icon, where a result would be. */
    fun status(): StatusTypes =
        if (state == ParticipantState.DID_NOT_FINISH || state == ParticipantState.DISQUALIFIED) StatusTypes.ICON else StatusTypes.TEXT
}

/**
 * Maps every state to a race phase, so finished, did not finish and disqualified all count as
 * AFTER. Code that reads raceState cannot tell these three apart and has to check the state
 * itself.
 */
enum class ParticipantState(val raceState: RaceState) {
    NOT_STARTED(RaceState.BEFORE),
    STARTED(RaceState.DURING),
    FINISHED(RaceState.AFTER),
    DID_NOT_FINISH(RaceState.AFTER),
    DISQUALIFIED(RaceState.AFTER),
}

data class ParticipantProfile(val imageUrl: String? = null)

// The detailed result of a participant in one race.
data class ParticipantDetail(
    val time: String? = null,
    val pace: String? = null,
    val position: Int? = null,
)

// An event a participant takes part in (the following list shows these next to participants).
data class ParticipantEvent(val id: Long, val name: String? = null)

data class Follower(val id: Long, val name: String? = null)

/**
 * Built without participants, the list defaults to empty rather than null.
 */
data class FollowingResponse(val participants: List<Participant> = emptyList())

// A passing of a participant at a timing point, live.
data class LivePassing(
    val id: Long,
    val participantId: Long,
    val timingLoopId: Long? = null,
    val time: ZonedDateTime? = null,
) {
    /** Whether the participant has passed this timing point (it has a passing time). */
    val isPassed: Boolean get() = time != null
}

// One split of a participant's result.
data class SplitX(
    val name: String,
    val distance: Double = 0.0,
    val time: String? = null,
)

// A GPS position of a participant.
data class GpsPing(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long = 0,
)
