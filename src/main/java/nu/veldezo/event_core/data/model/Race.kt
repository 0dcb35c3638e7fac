/*
 * Describes one race and its course: its timing loops, how passings are triggered and how the
 * start is timed.
 */
package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime
import timing.RaceTimingInfo

// One race of the event, as the race table and the races API hold it.
data class Race(
    val id: Long,
    @JvmField val name: String,
    val start: ZonedDateTime,
    val distance: Double,
    val state: RaceState,
    val sport: Sport,
    val startType: RaceStartType,
    val statistics: RaceStats,
    val route: RaceTimingInfo?,
    val hasGpsTimelines: Boolean = false,
    val timelines: List<TimingLoop> = emptyList(),
    val registerUrl: String? = null,
    val passingTriggerType: PassingTriggerType = PassingTriggerType.TIMELINE,
    val averageSpeed: Double = 0.0,
)

/**
 * ParticipantState.raceState points to these values, so adding a phase means deciding which
 * participant states fall into it.
 */
enum class RaceState { BEFORE, DURING, AFTER }

enum class RaceStartType { GUNTIME, CHIPTIME }

/**
 * TIMELINE is what a Race gets when no trigger type is given.
 */
enum class PassingTriggerType { TIMELINE, MIXED, DISTANCE }

data class RaceStats(val participants: Int = 0)

// A timing point on the course.
data class TimingLoop(
    val id: Long,
    val name: String,
    val distance: Double = 0.0,
    val type: TimingLoopType = TimingLoopType.SPLIT,
)

enum class TimingLoopType { START, SPLIT, FINISH }
