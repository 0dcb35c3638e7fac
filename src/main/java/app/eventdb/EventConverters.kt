/*
 * Converts event model values to and from the text Room stores. Null maps to null both ways. Every
 * nested object or list goes through Moshi via toJson and fromJson. Because of
 * @ProvidedTypeConverter, Room does not create this class; an instance holding the Moshi must be
 * handed to the database builder.
 */
package app.eventdb

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.TimingLoop
import timing.RaceTimingInfo

// Room type converters of the event tables: dates as ISO text, nested objects and lists as JSON.
@ProvidedTypeConverter
class EventConverters(val moshi: Moshi) {

    /**
     * The text keeps the offset but not a region zone id, so a value read back has a fixed-offset
     * zone.
     */
    fun fromZonedDateTime(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    fun toZonedDateTime(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    fun fromRaceState(value: RaceState?): String? = value?.name

    /**
     * valueOf throws IllegalArgumentException on a name with no constant, so renaming a RaceState
     * constant breaks reading rows stored under the old name.
     */
    fun toRaceState(value: String?): RaceState? = value?.let { RaceState.valueOf(it) }

    fun fromRaceStats(value: RaceStats?): String? = toJson(RaceStats::class.java, value)

    fun toRaceStats(value: String?): RaceStats? = fromJson(RaceStats::class.java, value)

    fun fromRoute(value: RaceTimingInfo?): String? = toJson(RaceTimingInfo::class.java, value)

    fun toRoute(value: String?): RaceTimingInfo? = fromJson(RaceTimingInfo::class.java, value)

    fun fromTimingLoops(value: List<TimingLoop>?): String? = toJson(listOf(TimingLoop::class.java), value)

    fun toTimingLoops(value: String?): List<TimingLoop>? = fromJson(listOf(TimingLoop::class.java), value)

    fun fromShortcuts(value: List<ListShortcut>?): String? = toJson(listOf(ListShortcut::class.java), value)

    fun toShortcuts(value: String?): List<ListShortcut>? = fromJson(listOf(ListShortcut::class.java), value)

    fun fromPoiList(value: List<Poi>?): String? = toJson(listOf(Poi::class.java), value)

    fun toPoiList(value: String?): List<Poi>? = fromJson(listOf(Poi::class.java), value)

    fun fromParticipant(value: Participant?): String? = toJson(Participant::class.java, value)

    fun toParticipant(value: String?): Participant? = fromJson(Participant::class.java, value)

    // Any other nested value (lists of the cache tables, timeline parts) by its type.
    fun toJson(type: Type, value: Any?): String? = value?.let { moshi.adapter<Any>(type).toJson(it) }

    /**
     * Malformed JSON makes Moshi throw instead of returning null; only the JSON text null gives
     * null.
     */
    fun <T> fromJson(type: Type, value: String?): T? = value?.let { moshi.adapter<T>(type).fromJson(it) }

    /**
     * Shadows Kotlin's listOf inside this class: here it builds the List<element> type that makes
     * Moshi choose a list adapter.
     */
    private fun listOf(element: Type): Type = Types.newParameterizedType(List::class.java, element)
}
