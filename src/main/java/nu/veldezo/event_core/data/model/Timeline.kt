/*
 * Describes the event's timeline as one document: a header, shortcuts and a page of updates with
 * its pagination. The file also holds the shortcut cards and the cached points of interest per
 * race. PoiCache mirrors the poi_cache table, whose key is the (raceId, eventId) pair, so each
 * race of an event keeps one list.
 */
package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

// The event's timeline document: a header, shortcuts and a page of updates.
data class Timeline(
    val id: Long,
    val pagination: Pagination?,
    val header: List<TimelineHeaderComponent>,
    val shortcuts: List<ListShortcut>,
    val updates: List<ListUpdate>,
)

/**
 * type is a plain string rather than an enum, so any component type fits.
 */
data class TimelineHeaderComponent(val type: String, val title: String? = null, val imageUrl: String? = null)

data class ListShortcut(val id: Long, val name: String, val url: String? = null)

data class ListUpdate(val id: Long, val title: String? = null, val text: String? = null, val imageUrl: String? = null)

// A shortcut of the event, with its button.
data class Shortcut(
    val id: Long,
    val name: String,
    val subtitle: String,
    val description: String? = null,
    val buttonUrl: String? = null,
    val buttonText: String? = null,
)

// The points of interest of a race, cached per event.
data class PoiCache(val eventId: Long, val raceId: Long, val pois: List<Poi>)

data class Poi(val id: Long, val name: String, val latitude: Double, val longitude: Double)
