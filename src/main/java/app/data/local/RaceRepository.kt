/*
 * Keeps the local race table in step with incoming Race objects and exposes it as LiveData.
 * processRace reads the stored row first, then either updates it through updateAdapter or inserts
 * through insertAdapter, each step in its own database call. updateRaces applies that to a list,
 * and deleteRacesNotIn prunes rows whose ids are absent from a kept list. The companion parsers
 * map stored enum names back to values and throw on any name they do not list.
 */
package app.data.local

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.eventdb.EventConverters
import snapshot.RaceSnapshot
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.Sport

class RaceRepository(val database: RoomDatabase) {

    /**
     * The type converters are fetched on first use of dao.
     */
    val dao by lazy { database.getTypeConverter(EventConverters::class) }

    val insertAdapter = RaceInsertAdapter(this)

    val updateAdapter = RaceUpdateAdapter(this)

    /**
     * Races are handled one after another, each with its own lookup and its own write transaction,
     * so an exception partway leaves the earlier races already written; override is passed on as
     * fromCache and insertBasic as props.
     */
    suspend fun updateRaces(
        override: Boolean,
        insertBasic: Boolean,
        dtos: List<Race>,
    ) = dtos.forEach { race ->
        processRace(override, insertBasic, race)
    }

    /**
     * The read-only lookup runs outside a transaction, so the lookup and the write that follows
     * are two separate database calls.
     */
    suspend fun processRace(
        fromCache: Boolean,
        props: Boolean,
        dto: Race,
    ) {
        // Look up the stored race with the same id
        val race = performSuspending(
            block = RaceQuery(
                dto.id,
                this, 1,
            ),
            db = database,
            isReadOnly = true,
            inTransaction = false,
        )

        // Example: with fromCache false and props false, the route comes from dto, timelines are
        // an empty list, and every other field comes from dto.
        if (race != null) {
            // Write the new race data, keeping the stored timing info and properties only when asked to
            val snapshot = RaceSnapshot(
                id = dto.id,
                name = dto.name,
                registerUrl = dto.registerUrl,
                startType = dto.startType,
                sport = dto.sport,
                route = if (fromCache) race.route else dto.route,
                timelines = if (props) race.timelines else emptyList(),
                statistics = dto.statistics,
                start = dto.start, distance = dto.distance, state = dto.state, hasGpsTimelines = dto.hasGpsTimelines,
                passingTriggerType = dto.passingTriggerType, averageSpeed = dto.averageSpeed,
            )
            // Timelines always end up as a non-null list: with props false they are empty,
            // and with props true but nothing stored they are also empty.
            performSuspending(
                block = { updateAdapter.handle(it, snapshot) },
                db = database,
                isReadOnly = false,
                inTransaction = true,
            )
        } else {
            // With no stored row, the dto is inserted as given and fromCache and props have no
            // effect.
            performSuspending(
                block = { insertAdapter.insert(it, dto) },
                db = database,
                isReadOnly = false,
                inTransaction = true,
            )
        }
    }

    suspend fun deleteRacesNotIn(
        ids: List<Long>,
    ) {
        // Example: for ids [4, 9] this builds "DELETE FROM race WHERE id NOT IN (?,?)", with one
        // placeholder per id.
        val sql = buildString {
            append("DELETE FROM race WHERE id NOT IN (")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        // Parameters are bound 1-based, so ids[0] goes to index 1, and the statement is stepped
        // once to run the delete.
        performSuspending(
            block = {
                val stmt = it.prepare(sql)
                ids.forEachIndexed { index, id -> stmt.bindLong(index + 1, id) }
                stmt.step()
                stmt.close()
            },
            db = database,
            isReadOnly = false,
            inTransaction = true,
        )
    }

    /**
     * Inserts the whole list in one transaction with no lookup, so unlike updateRaces no stored
     * route or timelines are carried over.
     */
    suspend fun insertAll(races: List<Race>) =
        performSuspending(database, false, true) { insertAdapter.insert(it, races) }

    /**
     * use closes the statement even when step throws.
     */
    suspend fun deleteAll() =
        performSuspending(database, false, true) { it.prepare("DELETE FROM race").use { stmt -> stmt.step() } }

    /**
     * The query is rerun whenever the race table is invalidated; false means it does not run
     * inside a transaction.
     */
    fun getRace(id: Long): LiveData<Race?> =
        database.invalidationTracker.createLiveData(arrayOf("race"), false, RaceQuery(id, this, 2))

    /**
     * The cast is unchecked, so the list's element type is not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRaces(): LiveData<List<Race>?> =
        database.invalidationTracker.createLiveData(arrayOf("race"), false, RaceListQuery(this, 0)) as LiveData<List<Race>?>

    // Convert stored enum names back to their enum values
    companion object {
        // Matching is exact and case-sensitive, so a name like "timeline" throws.
        @JvmStatic
        fun parsePassingTriggerType(value: String): PassingTriggerType = when (value) {
            "TIMELINE" -> PassingTriggerType.TIMELINE
            "MIXED" -> PassingTriggerType.MIXED
            "DISTANCE" -> PassingTriggerType.DISTANCE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        // Only these two names are accepted; anything else throws IllegalArgumentException.
        @JvmStatic
        fun parseRaceStartType(value: String): RaceStartType = when (value) {
            "GUNTIME" -> RaceStartType.GUNTIME
            "CHIPTIME" -> RaceStartType.CHIPTIME
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        // "UNKNOWN" maps to Sport.UNKNOWN, but any unlisted name still throws rather than falling
        // back to it.
        @JvmStatic
        fun parseSport(value: String): Sport = when (value) {
            "RUNNING" -> Sport.RUNNING
            "ROWING" -> Sport.ROWING
            "ICE_SKATING" -> Sport.ICE_SKATING
            "DUATHLON" -> Sport.DUATHLON
            "HORSE_RACING" -> Sport.HORSE_RACING
            "MOUNTAIN_BIKE" -> Sport.MOUNTAIN_BIKE
            "MOTOR_SPORTS" -> Sport.MOTOR_SPORTS
            "HANDCYCLE_RACE" -> Sport.HANDCYCLE_RACE
            "UNKNOWN" -> Sport.UNKNOWN
            "CANOE_KAYAK" -> Sport.CANOE_KAYAK
            "ALPINE_SKIING_SNOWBOARD" -> Sport.ALPINE_SKIING_SNOWBOARD
            "SWIMMING" -> Sport.SWIMMING
            "SNOWBOARDING" -> Sport.SNOWBOARDING
            "WHEELCHAIR_RACE" -> Sport.WHEELCHAIR_RACE
            "OBSTACLE_RUN" -> Sport.OBSTACLE_RUN
            "OTHER_SPORTS" -> Sport.OTHER_SPORTS
            "MULTISPORT" -> Sport.MULTISPORT
            "WALKING" -> Sport.WALKING
            "INLINE_SKATING" -> Sport.INLINE_SKATING
            "CYCLING" -> Sport.CYCLING
            "TRIATHLON" -> Sport.TRIATHLON
            "CROSS_COUNTRY_SKIING_BIATHLON" -> Sport.CROSS_COUNTRY_SKIING_BIATHLON
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
