/*
 * Holds an event with its dates, sports and the user's per-event settings. dateText turns the
 * start and end into a single date line, and every field but id has a default, so partial data
 * still builds an Event.
 */
package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import model.Country

// An event (the app shows one event's races, and lists events in the overview).
data class Event(
    val id: Long,
    @JvmField val name: String? = null,
    @JvmField val location: String? = null,
    val country: Country? = null,
    val imageUrl: String? = null,
    val logoUrl: String? = null,
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null,
    val sports: List<Sport> = emptyList(),
    val isFavorite: Boolean = false,
    val startNumberHint: String? = null,
) {
    // "3 May 2026", or "3 May 2026 - 4 May 2026" when the event spans days.
    fun dateText(): String {
        // ofPattern without a locale uses the default locale, so month abbreviations follow the
        // device language.
        val format = DateTimeFormatter.ofPattern("d MMM yyyy")
        // Without a start the result is the empty string, even if end is set.
        val first = start?.format(format) ?: return ""
        val last = end?.format(format)
        // The two dates are compared as formatted text, so 3 May 09:00 to 3 May 17:00 gives just
        // "3 May 2026". A null end gives the same single date.
        return if (last == null || last == first) first else "$first - $last"
    }
}

// The user's settings for the selected event.
data class EventSettings(
    val shirtSize: String? = null,
    val newsletter: Boolean? = null,
    val generalUpdates: Boolean? = null,
    val liveTrackingUpdates: Boolean? = null,
    val role: ProfileRole? = null,
    val mibenixOpen: Boolean? = null,
)

enum class Icon

enum class DynamicOverlayType { TRACX }
