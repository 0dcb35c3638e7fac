/*
 * Plain data classes for cached and stored rows. Most pair an event id with the payload they hold,
 * and data-class equality compares every field.
 */
package entity

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Sport

// A ranking page cached per event (table rankings_cache).
data class RankingsCache(val eventId: Long, val rankingId: Long, val rankings: RankingPagedCollection)

// The favourite events, cached with the time they were stored.
data class CachedIds(val ids: List<Event>, val updatedAt: Long)

// The event list's search filter.
data class EventFilter(
    val query: String? = null,
    val sport: Sport? = null,
    val dateRange: DateRange? = null,
    val dateAfter: String? = null,
    val country: String? = null,
    val distance: Double? = null,
    val state: String? = null,
    val radius: Int? = null,
    val sortBy: String? = null,
    val sortDesc: Boolean? = null,
)

/**
 * Start and end are kept as strings. Nothing here parses, validates or orders them.
 */
data class DateRange(val start: String, val end: String)

// The user's settings of one event.
data class EventSettingsEntity(val eventId: Long, val settings: EventSettings)

// Lists the participant APIs return for one event, stored as they come.
data class ParticipantItems(val eventId: Long, val items: List<ParticipantMultiSportStats>)

/**
 * The split times returned for one event, kept in the order given.
 */
data class ParticipantEntries(val eventId: Long, val entries: List<ParticipantSplit>)

/**
 * The shortcut lists cached for one event.
 */
data class ShortcutListCache(val eventId: Long, val shortcuts: List<ListShortcut>)

/**
 * Timetable rows stay untyped maps, so reading a field needs a key lookup and a cast.
 */
data class TimetableCache(val eventId: Long, val items: List<Map<String, Any?>>)
