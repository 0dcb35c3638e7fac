/*
 * Reads every row of the `race` table into a list of `Race` objects, one per row, in the order the
 * query returns them. Column positions are looked up by name once, and then each row is mapped
 * field by field. Nullable text columns are read through `isNull`, turned into typed values by
 * converters on `repository.dao`, and checked: a null start, state, statistics or timeline list
 * aborts the whole read with `IllegalStateException`. Sport, start type and trigger type are
 * parsed by static `RaceRepository` functions. Both variants contain the same mapping, so an edit
 * to one must be copied to the other.
 */
package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop

// Reads every race ordered by start time; both variants run the same query.
class RaceListQuery(val repository: RaceRepository, val variant: Int) : (Any?) -> Any? {
    /**
     * Variant 0 takes the first branch and every other value takes the `else` branch.
     */
    override fun invoke(_connection: Any?): Any? = when (variant) {
        0 -> {
            val _connection = _connection as SQLiteConnection
            // Rows are sorted by the stored `start` value as SQLite compares it, not by the parsed
            // `ZonedDateTime`.
            val _stmtIter = _connection.prepare("SELECT * FROM race ORDER BY start ASC")
            try {
                // Looking up indexes by name makes the mapping independent of column order, but a
                // missing column throws before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmtIter, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmtIter, "name")
                val _columnIndexOfStart = getColumnIndexOrThrow(_stmtIter, "start")
                val _columnIndexOfDistance = getColumnIndexOrThrow(_stmtIter, "distance")
                val _columnIndexOfState = getColumnIndexOrThrow(_stmtIter, "state")
                val _columnIndexOfSport = getColumnIndexOrThrow(_stmtIter, "sport")
                val _columnIndexOfStartType = getColumnIndexOrThrow(_stmtIter, "start_type")
                val _columnIndexOfStatistics = getColumnIndexOrThrow(_stmtIter, "statistics")
                val _columnIndexOfRoute = getColumnIndexOrThrow(_stmtIter, "route")
                val _columnIndexOfHasGpsTimelines = getColumnIndexOrThrow(_stmtIter, "has_gps_timelines")
                val _columnIndexOfTimelines = getColumnIndexOrThrow(_stmtIter, "timelines")
                val _columnIndexOfRegisterUrl = getColumnIndexOrThrow(_stmtIter, "register_url")
                val _columnIndexOfPassingTriggerType = getColumnIndexOrThrow(_stmtIter, "trigger_type")
                val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmtIter, "average_speed")
                // An empty table gives an empty list, not null.
                val _result = mutableListOf<Race>()
                // `step` returns false once the last row has been read, which ends the loop.
                while (_stmtIter.step()) {
                    val _item: Race
                    val _tmpId: Long
                    _tmpId = _stmtIter.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmtIter.getText(_columnIndexOfName)
                    // Start may be NULL in the table; the converter decides how null or text
                    // becomes a date.
                    val _tmpStart: String?
                    if (_stmtIter.isNull(_columnIndexOfStart)) {
                        _tmpStart = null
                    } else {
                        _tmpStart = _stmtIter.getText(_columnIndexOfStart)
                    }
                    val _tmpStart_1: ZonedDateTime?
                    _tmpStart_1 = this@RaceListQuery.repository.dao.toZonedDateTime(_tmpStart)
                    // If the converter gives null, the whole call fails and no partial list is
                    // returned; `finally` still closes the statement.
                    if (_tmpStart_1 == null) {
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    }
                    val _tmpDistance: Double
                    _tmpDistance = _stmtIter.getDouble(_columnIndexOfDistance)
                    val _tmpState: String?
                    if (_stmtIter.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmtIter.getText(_columnIndexOfState)
                    }
                    val _tmpState_1: RaceState?
                    _tmpState_1 = this@RaceListQuery.repository.dao.toRaceState(_tmpState)
                    if (_tmpState_1 == null) {
                        error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                    }
                    val _tmpSport: Sport
                    // Sport is read with `getText` directly, with no NULL check, and parsed by
                    // `RaceRepository.parseSport`.
                    _tmpSport = RaceRepository.parseSport(_stmtIter.getText(_columnIndexOfSport))
                    val _tmpStartType: RaceStartType
                    _tmpStartType = RaceRepository.parseRaceStartType(_stmtIter.getText(_columnIndexOfStartType))
                    val _tmpStatistics: String?
                    if (_stmtIter.isNull(_columnIndexOfStatistics)) {
                        _tmpStatistics = null
                    } else {
                        _tmpStatistics = _stmtIter.getText(_columnIndexOfStatistics)
                    }
                    val _tmpStatistics_1: RaceStats?
                    _tmpStatistics_1 = this@RaceListQuery.repository.dao.toRaceStats(_tmpStatistics)
                    if (_tmpStatistics_1 == null) {
                        error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                    }
                    val _tmpRoute: String?
                    if (_stmtIter.isNull(_columnIndexOfRoute)) {
                        _tmpRoute = null
                    } else {
                        _tmpRoute = _stmtIter.getText(_columnIndexOfRoute)
                    }
                    // Unlike the other converted fields, the route result gets no null check and
                    // goes into `Race` as it is.
                    val _tmpRoute_1 = this@RaceListQuery.repository.dao.toRoute(_tmpRoute)
                    val _tmpHasGpsTimelines: Boolean
                    val _tmp: Int
                    _tmp = _stmtIter.getLong(_columnIndexOfHasGpsTimelines).toInt()
                    // Any nonzero value, for example 1, means the race has GPS timelines.
                    _tmpHasGpsTimelines = _tmp != 0
                    val _tmpTimelines: String?
                    if (_stmtIter.isNull(_columnIndexOfTimelines)) {
                        _tmpTimelines = null
                    } else {
                        _tmpTimelines = _stmtIter.getText(_columnIndexOfTimelines)
                    }
                    val _tmpTimelines_1: List<TimingLoop>?
                    _tmpTimelines_1 = this@RaceListQuery.repository.dao.toTimingLoops(_tmpTimelines)
                    if (_tmpTimelines_1 == null) {
                        // A NULL or unconvertible timelines value ends the read here, just like a
                        // missing start, state or statistics value.
                        error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                    }
                    val _tmpRegisterUrl: String?
                    if (_stmtIter.isNull(_columnIndexOfRegisterUrl)) {
                        _tmpRegisterUrl = null
                    } else {
                        _tmpRegisterUrl = _stmtIter.getText(_columnIndexOfRegisterUrl)
                    }
                    val _tmpPassingTriggerType: PassingTriggerType
                    // The `trigger_type` column feeds the passing trigger type; the column name
                    // differs from the field it fills.
                    _tmpPassingTriggerType = RaceRepository.parsePassingTriggerType(_stmtIter.getText(_columnIndexOfPassingTriggerType))
                    val _tmpAverageSpeed: Double
                    _tmpAverageSpeed = _stmtIter.getDouble(_columnIndexOfAverageSpeed)
                    // Arguments are positional, so their order must follow the `Race` constructor.
                    _item = Race(_tmpId,_tmpName,_tmpStart_1,_tmpDistance,_tmpState_1,_tmpSport,_tmpStartType,_tmpStatistics_1,_tmpRoute_1,_tmpHasGpsTimelines,_tmpTimelines_1,_tmpRegisterUrl,_tmpPassingTriggerType,_tmpAverageSpeed)
                    _result.add(_item)
                }
                _result
            } finally {
                // The statement is closed whether the loop ends normally or one of the `error`
                // calls throws.
                _stmtIter.close()
            }
        }
        else -> {
            // Same query and mapping as variant 0; keep both in step so every variant returns the
            // same list.
            val _connection = _connection as SQLiteConnection
            val _stmtIter = _connection.prepare("SELECT * FROM race ORDER BY start ASC")
            try {
                val _columnIndexOfId = getColumnIndexOrThrow(_stmtIter, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_stmtIter, "name")
                val _columnIndexOfStart = getColumnIndexOrThrow(_stmtIter, "start")
                val _columnIndexOfDistance = getColumnIndexOrThrow(_stmtIter, "distance")
                val _columnIndexOfState = getColumnIndexOrThrow(_stmtIter, "state")
                val _columnIndexOfSport = getColumnIndexOrThrow(_stmtIter, "sport")
                val _columnIndexOfStartType = getColumnIndexOrThrow(_stmtIter, "start_type")
                val _columnIndexOfStatistics = getColumnIndexOrThrow(_stmtIter, "statistics")
                val _columnIndexOfRoute = getColumnIndexOrThrow(_stmtIter, "route")
                val _columnIndexOfHasGpsTimelines = getColumnIndexOrThrow(_stmtIter, "has_gps_timelines")
                val _columnIndexOfTimelines = getColumnIndexOrThrow(_stmtIter, "timelines")
                val _columnIndexOfRegisterUrl = getColumnIndexOrThrow(_stmtIter, "register_url")
                val _columnIndexOfPassingTriggerType = getColumnIndexOrThrow(_stmtIter, "trigger_type")
                val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmtIter, "average_speed")
                val _result = mutableListOf<Race>()
                // Each step maps one row, so a table with 3 races yields a list of 3 in start
                // order.
                while (_stmtIter.step()) {
                    val _item: Race
                    val _tmpId: Long
                    _tmpId = _stmtIter.getLong(_columnIndexOfId)
                    val _tmpName: String
                    _tmpName = _stmtIter.getText(_columnIndexOfName)
                    val _tmpStart: String?
                    if (_stmtIter.isNull(_columnIndexOfStart)) {
                        _tmpStart = null
                    } else {
                        _tmpStart = _stmtIter.getText(_columnIndexOfStart)
                    }
                    val _tmpStart_1: ZonedDateTime?
                    _tmpStart_1 = this@RaceListQuery.repository.dao.toZonedDateTime(_tmpStart)
                    if (_tmpStart_1 == null) {
                        // A start that converts to null stops the read, exactly as in variant 0.
                        error("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    }
                    val _tmpDistance: Double
                    _tmpDistance = _stmtIter.getDouble(_columnIndexOfDistance)
                    val _tmpState: String?
                    if (_stmtIter.isNull(_columnIndexOfState)) {
                        _tmpState = null
                    } else {
                        _tmpState = _stmtIter.getText(_columnIndexOfState)
                    }
                    val _tmpState_1: RaceState?
                    _tmpState_1 = this@RaceListQuery.repository.dao.toRaceState(_tmpState)
                    if (_tmpState_1 == null) {
                        error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                    }
                    val _tmpSport: Sport
                    // Sport and start type are parsed from raw text with no NULL check, the same
                    // as in the first branch.
                    _tmpSport = RaceRepository.parseSport(_stmtIter.getText(_columnIndexOfSport))
                    val _tmpStartType: RaceStartType
                    _tmpStartType = RaceRepository.parseRaceStartType(_stmtIter.getText(_columnIndexOfStartType))
                    val _tmpStatistics: String?
                    if (_stmtIter.isNull(_columnIndexOfStatistics)) {
                        _tmpStatistics = null
                    } else {
                        _tmpStatistics = _stmtIter.getText(_columnIndexOfStatistics)
                    }
                    val _tmpStatistics_1: RaceStats?
                    _tmpStatistics_1 = this@RaceListQuery.repository.dao.toRaceStats(_tmpStatistics)
                    if (_tmpStatistics_1 == null) {
                        error("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                    }
                    val _tmpRoute: String?
                    if (_stmtIter.isNull(_columnIndexOfRoute)) {
                        _tmpRoute = null
                    } else {
                        _tmpRoute = _stmtIter.getText(_columnIndexOfRoute)
                    }
                    // The route stays unchecked here too, matching variant 0.
                    val _tmpRoute_1 = this@RaceListQuery.repository.dao.toRoute(_tmpRoute)
                    val _tmpHasGpsTimelines: Boolean
                    val _tmp: Int
                    _tmp = _stmtIter.getLong(_columnIndexOfHasGpsTimelines).toInt()
                    // 0 maps to false and any other integer maps to true.
                    _tmpHasGpsTimelines = _tmp != 0
                    val _tmpTimelines: String?
                    if (_stmtIter.isNull(_columnIndexOfTimelines)) {
                        _tmpTimelines = null
                    } else {
                        _tmpTimelines = _stmtIter.getText(_columnIndexOfTimelines)
                    }
                    val _tmpTimelines_1: List<TimingLoop>?
                    _tmpTimelines_1 = this@RaceListQuery.repository.dao.toTimingLoops(_tmpTimelines)
                    if (_tmpTimelines_1 == null) {
                        error("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                    }
                    val _tmpRegisterUrl: String?
                    if (_stmtIter.isNull(_columnIndexOfRegisterUrl)) {
                        _tmpRegisterUrl = null
                    } else {
                        _tmpRegisterUrl = _stmtIter.getText(_columnIndexOfRegisterUrl)
                    }
                    val _tmpPassingTriggerType: PassingTriggerType
                    _tmpPassingTriggerType = RaceRepository.parsePassingTriggerType(_stmtIter.getText(_columnIndexOfPassingTriggerType))
                    val _tmpAverageSpeed: Double
                    _tmpAverageSpeed = _stmtIter.getDouble(_columnIndexOfAverageSpeed)
                    // The constructor order here must match the one in variant 0 and the `Race`
                    // definition.
                    _item = Race(_tmpId,_tmpName,_tmpStart_1,_tmpDistance,_tmpState_1,_tmpSport,_tmpStartType,_tmpStatistics_1,_tmpRoute_1,_tmpHasGpsTimelines,_tmpTimelines_1,_tmpRegisterUrl,_tmpPassingTriggerType,_tmpAverageSpeed)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in `finally` frees the statement even when an exception propagates.
                _stmtIter.close()
            }
        }
    }
}
