package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime
import java.util.UUID

// A fan-hub message of a race, as the cheer_message table keeps it.
data class MibenixMessage(
    val id: UUID,
    val author: String?,
    val avatar: String?,
    val date: ZonedDateTime,
    val message: String,
    val visibility: MessageVisibility,
    val reactions: List<String>,
    val raceId: Long,
)
