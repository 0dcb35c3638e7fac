package snapshot

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import timing.RaceTimingInfo

// The columns a race refresh writes over a stored race row (the row with the same id).
data class RaceSnapshot(
    val id: Long,
    val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    val startType: RaceStartType,
    val statistics: RaceStats,
    val route: RaceTimingInfo?,
    val hasGpsTimelines: Boolean,
    val timelines: List<TimingLoop>,
    val registerUrl: String?,
    val passingTriggerType: PassingTriggerType,
    val averageSpeed: Double,
)
