package app.data.local

import app.data.local.DaoFactory
import database.ApplicationScope
import entity.RaceSnapshot
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.Sport
import sql.appendPlaceholders
import util.CoroutineUtils

class RaceRepository(val context: ApplicationScope) {

    /**
     * The factory is built on first use of dao.
     */
    val dao by lazy { DaoFactory(context) }

    val insertAdapter = RaceInsertAdapter(this)

    val updateAdapter = RaceUpdateAdapter(this)

    /**
     * Races are handled one after another, and each write runs in its own transaction, so a
     * failure partway leaves the earlier races already written.
     */
    suspend fun processRaces(
        fromCache: Boolean,
        props: Boolean,
        dtos: List<Race>,
    ) = dtos.forEach { race ->
        processRace(fromCache, props, race)
    }

    suspend fun processRace(
        fromCache: Boolean,
        props: Boolean,
        dto: Race,
    ) {
        // Look up the stored race with the same id
        val race = CoroutineUtils.execute(
            action = RaceQuery(
                id = dto.id,
                repository = this,
            ),
            context = context,
            readOnly = true,
            inTransaction = false,
        )

        // An existing row is updated from a snapshot, while an unknown id is inserted straight
        // from the incoming data.
        if (race != null) {
            // Write the new race data, keeping the stored timing info and properties only when asked to
            val snapshot = RaceSnapshot(
                id = dto.id,
                event_id = dto.event_id,
                timing_register = dto.timing_register,
                start_type = dto.start_type,
                sport = dto.sport,
                timing_info = if (fromCache) race.timing_info else null,
                event_properties = (if (props) race.event_properties else emptyList()) ?: emptyList(),
                runners_count = dto.runners_count,
            )
            // Event properties always end up as a non-null list: with props false they are empty,
            // and with props true but nothing stored they are also empty.
            CoroutineUtils.execute(
                action = { updateAdapter.handle(it, snapshot) },
                context = context,
                readOnly = false,
                inTransaction = true,
            )
        } else {
            CoroutineUtils.execute(
                action = { insertAdapter.insert(it, dto) },
                context = context,
                readOnly = false,
                inTransaction = true,
            )
        }
    }

    suspend fun deleteRacesNotIn(
        ids: ArrayList<Long>,
    ) {
        val sql = buildString {
            append("DELETE FROM race WHERE id NOT IN (")
            // One placeholder is written per id, so the statement must bind exactly ids.size
            // values.
            appendPlaceholders(ids.size, this)
            append(")")
        }
        // SQLite bind indexes start at 1, so the id at list index 0 goes to parameter 1.
        CoroutineUtils.execute(
            action = {
                val stmt = it.prepare(sql)
                ids.forEachIndexed { index, id -> stmt.bindLong(index + 1, id) }
                stmt.step()
                stmt.close()
            },
            context = context,
            readOnly = false,
            inTransaction = true,
        )
    }

    // Convert stored enum names back to their enum values
    companion object {
        /**
         * Matching is exact and case-sensitive, so "timeline" or any unlisted name throws
         * IllegalArgumentException instead of falling back to a default.
         */
        @JvmStatic
        fun toPassingTriggerType(value: String): PassingTriggerType = when (value) {
            "TIMELINE" -> PassingTriggerType.TIMELINE
            "MIXED" -> PassingTriggerType.MIXED
            "DISTANCE" -> PassingTriggerType.DISTANCE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        @JvmStatic
        fun toRaceStartType(value: String): RaceStartType = when (value) {
            "GUNTIME" -> RaceStartType.GUNTIME
            "CHIPTIME" -> RaceStartType.CHIPTIME
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        /**
         * Every new Sport constant needs its own branch here, or reading a stored row with that
         * value throws.
         */
        @JvmStatic
        fun toSport(value: String): Sport = when (value) {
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
