/*
 * Moshi adapters that map java.time values, UUIDs and message visibility to and from plain JSON
 * strings and numbers. Each class pairs a @ToJson with a @FromJson, so both directions use one
 * format. Text that does not parse throws from the @FromJson side.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import nu.veldezo.event_core.data.model.MessageVisibility

/** Dates as ISO strings: 2026-05-03. */
class LocalDateAdapter {
    @ToJson
    fun toJson(date: LocalDate): String = date.toString()

    @FromJson
    fun fromJson(text: String): LocalDate = LocalDate.parse(text)
}

/** Date-times as ISO strings with offset: 2026-05-03T09:30:00+01:00. */
class ZonedDateTimeAdapter {
    /**
     * ISO_OFFSET_DATE_TIME writes the offset but not a region zone, so a Europe/London time comes
     * back with a fixed +01:00 zone after a round trip.
     */
    @ToJson
    fun toJson(time: ZonedDateTime): String = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @FromJson
    fun fromJson(text: String): ZonedDateTime = ZonedDateTime.parse(text)
}

/** Durations as whole seconds. */
class DurationAdapter {
    /**
     * Only whole seconds are written, so a duration of 90.7 seconds is stored as 90.
     */
    @ToJson
    fun toJson(duration: Duration): Long = duration.seconds

    @FromJson
    fun fromJson(seconds: Long): Duration = Duration.ofSeconds(seconds)
}

/** Message visibility as its lower-case name. */
class MessageVisibilityAdapter {
    @ToJson
    fun toJson(visibility: MessageVisibility): String = visibility.name.lowercase()

    /**
     * uppercase() lets reading accept any casing, so "Public" reads as PUBLIC. A name that matches
     * no constant makes valueOf throw IllegalArgumentException.
     */
    @FromJson
    fun fromJson(text: String): MessageVisibility = MessageVisibility.valueOf(text.uppercase())
}

class UuidAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    /**
     * UUID.fromString throws IllegalArgumentException on text that is not a UUID.
     */
    @FromJson
    fun fromJson(text: String): UUID = UUID.fromString(text)
}
