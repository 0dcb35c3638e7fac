/*
 * Describes the result lists of a race: a ranking's own data, one page of its participants with
 * pagination and the participant it was opened for, and the filters a user has set. Status and
 * timing type each carry a string resource, so the UI can label them directly.
 */
package nu.veldezo.event_core.data.model

import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.shared.data.model.Pagination

// A ranking (result list) of a race.
data class Ranking(
    val id: Long,
    val name: String,
    val raceId: Long,
    val status: RankingStatus,
    val filterable: Boolean,
    val timingType: TimingType,
)

/**
 * textRes is an R.string id, so it has to be resolved through a Context before it is shown; the
 * enum holds no text itself.
 */
enum class RankingStatus(val textRes: Int) {
    OFFICIAL(R.string.ranking_status_official),
    UNOFFICIAL(R.string.ranking_status_unofficial),
}

/**
 * Each timing type names its own label resource, so a new value cannot be added without giving it
 * one.
 */
enum class TimingType(val textRes: Int) {
    CHIPTIME(R.string.timing_type_chiptime),
    RACETIME(R.string.timing_type_racetime),
    GUNTIME(R.string.timing_type_guntime),
}

// One page of a ranking: its participants in ranking order.
data class RankingPagedCollection(
    val items: List<Participant> = emptyList(),
    val pagination: Pagination? = null,
    val meta: RankingMeta? = null,
)

// The participant the ranking page was opened for, and the name to highlight.
data class RankingMeta(val participant: Participant? = null, val name: String? = null)

// A filter the user set on a ranking.
data class RankingFilter(val rankingId: Long, val key: String, val value: String)
