/*
 * Binds Race entities and RaceSnapshot objects to the 14 columns of the race table for Room's
 * insert and update adapters. Both adapters spread their object's fields into bindRace, which
 * fills placeholders 1 to 14 in the order of RACE_COLUMNS. The column list, the placeholders and
 * the bind indexes must therefore change together. The converters come from the repository passed
 * in, read through its dao property.
 */
package app.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import snapshot.RaceSnapshot
import timing.RaceTimingInfo

private const val RACE_COLUMNS =
    "`id`,`name`,`start`,`distance`,`state`,`sport`,`start_type`,`statistics`,`route`,`has_gps_timelines`,`timelines`,`register_url`,`trigger_type`,`average_speed`"

// Writes whole race rows, replacing a stored race with the same id.
class RaceInsertAdapter(val dao: RaceRepository) : EntityInsertAdapter<Race>() {
    /**
     * On an id conflict the old row is deleted and the new one inserted, so every column takes the
     * new values.
     */
    override fun createQuery() = "INSERT OR REPLACE INTO `race` ($RACE_COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: Race) = with(entity) {
        bindRace(dao, statement, id, name, start, distance, state, sport, startType, statistics, route, hasGpsTimelines, timelines, registerUrl, passingTriggerType, averageSpeed)
    }
}

// Writes a snapshot over the race row with its id.
class RaceUpdateAdapter(val dao: RaceRepository) : EntityDeleteOrUpdateAdapter<RaceSnapshot>() {
    override fun createQuery() =
        "UPDATE OR ABORT `race` SET " + RACE_COLUMNS.split(",").joinToString(",") { "$it = ?" } + " WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: RaceSnapshot) = with(entity) {
        bindRace(dao, statement, id, name, start, distance, state, sport, startType, statistics, route, hasGpsTimelines, timelines, registerUrl, passingTriggerType, averageSpeed)
        // Binds the WHERE id after bindRace has filled 1 to 14. The SET part also writes id, with
        // the same value.
        statement.bindLong(15, id)
    }
}

private fun bindRace(
    dao: RaceRepository, statement: SQLiteStatement, id: Long, name: String, start: ZonedDateTime, distance: Double,
    state: RaceState, sport: Sport, startType: RaceStartType, statistics: RaceStats, route: RaceTimingInfo?,
    hasGpsTimelines: Boolean, timelines: List<TimingLoop>, registerUrl: String?, passingTriggerType: PassingTriggerType,
    averageSpeed: Double,
) {
    val converters = dao.dao
    statement.bindLong(1, id)
    statement.bindText(2, name)
    statement.bindTextOrNull(3, converters.fromZonedDateTime(start))
    statement.bindDouble(4, distance)
    statement.bindTextOrNull(5, converters.fromRaceState(state))
    // Sport, start type and trigger type are stored by their enum constant names, so renaming a
    // constant changes the stored text.
    statement.bindText(6, sport.name)
    statement.bindText(7, startType.name)
    statement.bindTextOrNull(8, converters.fromRaceStats(statistics))
    statement.bindTextOrNull(9, converters.fromRoute(route))
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    statement.bindLong(10, if (hasGpsTimelines) 1L else 0L)
    statement.bindTextOrNull(11, converters.fromTimingLoops(timelines))
    statement.bindTextOrNull(12, registerUrl)
    statement.bindText(13, passingTriggerType.name)
    statement.bindDouble(14, averageSpeed)
}

/**
 * Binds SQL NULL when the caller or a converter gives null, because bindText accepts only a
 * non-null string.
 */
internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) =
    if (value == null) bindNull(index) else bindText(index, value)
