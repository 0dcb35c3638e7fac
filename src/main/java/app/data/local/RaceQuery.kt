/*
 * Reads at most one row from the race table through a connection the caller supplies and turns it
 * into a Race, or returns null when the query yields no row. The object is itself a function from
 * SQLiteConnection to Race?, so the caller decides when it runs and on which connection. Each call
 * to invoke prepares, binds, steps and closes one statement. Each branch finds column indexes by
 * name, reads the first row, passes stored text through converters on the repository's dao and
 * static parsers on RaceRepository, then builds the Race. bindId, converters and selector are set
 * at construction, so one instance always runs the same lookup.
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

// Loads a single race; the selector picks lookup by participant id (0 and others) or by race id (1, 2).
class RaceQuery(
    val bindId: Long,
    val converters: RaceRepository,
    val selector: Int
) : (SQLiteConnection) -> Race? {

    /**
     * The connection is only borrowed. invoke closes the statement it prepares but never the
     * connection, and it neither starts nor ends a transaction, so any transaction scope belongs
     * to the caller.
     */
    override fun invoke(_connection: SQLiteConnection): Race? {
        // The else branch makes the when cover every Int, so every selector value runs some query.
        // For example, selector 2 runs the race-id lookup, while 0, -1 or 7 all run the
        // participant join.
        return when (selector) {
            // In this branch bindId is a participant id, and the race returned is the one whose id
            // matches that participant's race_id.
            0 -> {
                // Selecting r.* keeps only the race table's columns in the result, so name lookups
                // such as "id" and "name" below resolve to race columns and not to participant
                // columns.
                val _stmt = _connection.prepare("SELECT r.* FROM race r JOIN participant p ON p.race_id = r.id WHERE p.id = ?")
                try {
                    // SQLite numbers parameters from 1, so index 1 is the single question mark in
                    // the WHERE clause.
                    _stmt.bindLong(1, bindId)
                    // Indexes are looked up by name once, before stepping. getColumnIndexOrThrow
                    // throws when a column is absent, so a renamed or dropped race column fails
                    // here before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStart = getColumnIndexOrThrow(_stmt, "start")
                    val _columnIndexOfDistance = getColumnIndexOrThrow(_stmt, "distance")
                    val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfSport = getColumnIndexOrThrow(_stmt, "sport")
                    val _columnIndexOfStartType = getColumnIndexOrThrow(_stmt, "start_type")
                    val _columnIndexOfStatistics = getColumnIndexOrThrow(_stmt, "statistics")
                    val _columnIndexOfRoute = getColumnIndexOrThrow(_stmt, "route")
                    val _columnIndexOfHasGpsTimelines = getColumnIndexOrThrow(_stmt, "has_gps_timelines")
                    val _columnIndexOfTimelines = getColumnIndexOrThrow(_stmt, "timelines")
                    val _columnIndexOfRegisterUrl = getColumnIndexOrThrow(_stmt, "register_url")
                    val _columnIndexOfTriggerType = getColumnIndexOrThrow(_stmt, "trigger_type")
                    val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmt, "average_speed")
                    // step returns true only when a row is available. Only this first row is read,
                    // and any further rows the join might produce are ignored.
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        // A NULL start column reaches the converter as null instead of being read
                        // with getText. If the converter then returns null, the elvis below throws
                        // IllegalStateException, so a race without a usable start time cannot be
                        // loaded.
                        val _tmpStartText = if (_stmt.isNull(_columnIndexOfStart)) null else _stmt.getText(_columnIndexOfStart)
                        val _tmpStart: ZonedDateTime = converters.dao.toZonedDateTime(_tmpStartText)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
                        val _tmpStateText = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getText(_columnIndexOfState)
                        // State follows the same pattern: nullable text goes in, and a null
                        // converter result becomes an IllegalStateException rather than a Race
                        // with no state.
                        val _tmpState: RaceState = converters.dao.toRaceState(_tmpStateText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        // Sport, start type and trigger type are read with getText and no isNull
                        // check. They are parsed by static functions on RaceRepository rather than
                        // by the dao converters.
                        val _tmpSport: Sport = RaceRepository.parseSport(_stmt.getText(_columnIndexOfSport))
                        val _tmpStartType: RaceStartType = RaceRepository.parseRaceStartType(_stmt.getText(_columnIndexOfStartType))
                        val _tmpStatisticsText = if (_stmt.isNull(_columnIndexOfStatistics)) null else _stmt.getText(_columnIndexOfStatistics)
                        // Statistics are required as well, and a null RaceStats from the converter
                        // stops the mapping with an exception.
                        val _tmpStatistics: RaceStats = converters.dao.toRaceStats(_tmpStatisticsText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                        val _tmpRouteText = if (_stmt.isNull(_columnIndexOfRoute)) null else _stmt.getText(_columnIndexOfRoute)
                        // Unlike start, state, statistics and timelines, the route result has no
                        // elvis check, so whatever toRoute returns, null included, goes straight
                        // into the Race.
                        val _tmpRoute = converters.dao.toRoute(_tmpRouteText)
                        // The flag is stored as an integer and any nonzero value counts as true: 1
                        // gives true and 0 gives false. toInt keeps only the low 32 bits, so a
                        // stored 4294967296 becomes 0 and reads as false.
                        val _tmpHasGpsTimelines = _stmt.getLong(_columnIndexOfHasGpsTimelines).toInt() != 0
                        val _tmpTimelinesText = if (_stmt.isNull(_columnIndexOfTimelines)) null else _stmt.getText(_columnIndexOfTimelines)
                        // Timelines must convert to a list. A null result throws, while whatever
                        // list the converter returns, empty or not, is accepted.
                        val _tmpTimelines = converters.dao.toTimingLoops(_tmpTimelinesText)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                        // register_url is the only text column read directly into the Race as
                        // nullable, so a NULL here gives a null registerUrl without any exception.
                        val _tmpRegisterUrl = if (_stmt.isNull(_columnIndexOfRegisterUrl)) null else _stmt.getText(_columnIndexOfRegisterUrl)
                        val _tmpTriggerType: PassingTriggerType = RaceRepository.parsePassingTriggerType(_stmt.getText(_columnIndexOfTriggerType))
                        // Distance and average speed are read as doubles with no isNull check.
                        val _tmpAverageSpeed = _stmt.getDouble(_columnIndexOfAverageSpeed)
                        // Every value is read before the constructor runs, so an exception from
                        // any converter above leaves no partly built Race, and the finally block
                        // still closes the statement.
                        Race(
                            id = _tmpId,
                            name = _tmpName,
                            start = _tmpStart,
                            distance = _tmpDistance,
                            state = _tmpState,
                            sport = _tmpSport,
                            startType = _tmpStartType,
                            statistics = _tmpStatistics,
                            route = _tmpRoute,
                            hasGpsTimelines = _tmpHasGpsTimelines,
                            timelines = _tmpTimelines,
                            registerUrl = _tmpRegisterUrl,
                            passingTriggerType = _tmpTriggerType,
                            averageSpeed = _tmpAverageSpeed
                        )
                    } else {
                        // When nothing matches, for example for a participant id that does not
                        // exist, the result is null rather than an exception.
                        null
                    }
                } finally {
                    // This runs on every exit from the try, whether a Race is built, null is
                    // returned or a converter throws, so the prepared statement never outlives
                    // this call.
                    _stmt.close()
                }
            }
            // Selectors 1 and 2 share this branch and treat bindId as a race id, matching the
            // race's own id column with no join.
            1, 2 -> {
                // SELECT * returns only race columns because no other table is involved, so the
                // same name-based index lookups as in the participant branch apply unchanged.
                val _stmt = _connection.prepare("SELECT * FROM race WHERE id=?")
                try {
                    // The id is bound as a parameter rather than written into the SQL text, so the
                    // statement text stays the same for every id.
                    _stmt.bindLong(1, bindId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStart = getColumnIndexOrThrow(_stmt, "start")
                    val _columnIndexOfDistance = getColumnIndexOrThrow(_stmt, "distance")
                    val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfSport = getColumnIndexOrThrow(_stmt, "sport")
                    val _columnIndexOfStartType = getColumnIndexOrThrow(_stmt, "start_type")
                    val _columnIndexOfStatistics = getColumnIndexOrThrow(_stmt, "statistics")
                    val _columnIndexOfRoute = getColumnIndexOrThrow(_stmt, "route")
                    val _columnIndexOfHasGpsTimelines = getColumnIndexOrThrow(_stmt, "has_gps_timelines")
                    val _columnIndexOfTimelines = getColumnIndexOrThrow(_stmt, "timelines")
                    val _columnIndexOfRegisterUrl = getColumnIndexOrThrow(_stmt, "register_url")
                    val _columnIndexOfTriggerType = getColumnIndexOrThrow(_stmt, "trigger_type")
                    val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmt, "average_speed")
                    // The same first-row rule applies here: the WHERE clause compares against the
                    // race id, and a missing race leads to the null below.
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStartText = if (_stmt.isNull(_columnIndexOfStart)) null else _stmt.getText(_columnIndexOfStart)
                        // From here to the constructor, the row mapping matches the participant
                        // branch field for field. A Race built by race id and one built through a
                        // participant of that race therefore come out alike for the same stored
                        // row.
                        val _tmpStart: ZonedDateTime = converters.dao.toZonedDateTime(_tmpStartText)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
                        val _tmpStateText = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getText(_columnIndexOfState)
                        val _tmpState: RaceState = converters.dao.toRaceState(_tmpStateText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        val _tmpSport: Sport = RaceRepository.parseSport(_stmt.getText(_columnIndexOfSport))
                        val _tmpStartType: RaceStartType = RaceRepository.parseRaceStartType(_stmt.getText(_columnIndexOfStartType))
                        val _tmpStatisticsText = if (_stmt.isNull(_columnIndexOfStatistics)) null else _stmt.getText(_columnIndexOfStatistics)
                        val _tmpStatistics: RaceStats = converters.dao.toRaceStats(_tmpStatisticsText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                        val _tmpRouteText = if (_stmt.isNull(_columnIndexOfRoute)) null else _stmt.getText(_columnIndexOfRoute)
                        val _tmpRoute = converters.dao.toRoute(_tmpRouteText)
                        val _tmpHasGpsTimelines = _stmt.getLong(_columnIndexOfHasGpsTimelines).toInt() != 0
                        val _tmpTimelinesText = if (_stmt.isNull(_columnIndexOfTimelines)) null else _stmt.getText(_columnIndexOfTimelines)
                        val _tmpTimelines = converters.dao.toTimingLoops(_tmpTimelinesText)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                        val _tmpRegisterUrl = if (_stmt.isNull(_columnIndexOfRegisterUrl)) null else _stmt.getText(_columnIndexOfRegisterUrl)
                        val _tmpTriggerType: PassingTriggerType = RaceRepository.parsePassingTriggerType(_stmt.getText(_columnIndexOfTriggerType))
                        val _tmpAverageSpeed = _stmt.getDouble(_columnIndexOfAverageSpeed)
                        Race(
                            id = _tmpId,
                            name = _tmpName,
                            start = _tmpStart,
                            distance = _tmpDistance,
                            state = _tmpState,
                            sport = _tmpSport,
                            startType = _tmpStartType,
                            statistics = _tmpStatistics,
                            route = _tmpRoute,
                            hasGpsTimelines = _tmpHasGpsTimelines,
                            timelines = _tmpTimelines,
                            registerUrl = _tmpRegisterUrl,
                            passingTriggerType = _tmpTriggerType,
                            averageSpeed = _tmpAverageSpeed
                        )
                    } else {
                        // Returned when no race has this id.
                        null
                    }
                } finally {
                    // Closing here releases this branch's statement on every path, including the
                    // IllegalStateException thrown by the required converters.
                    _stmt.close()
                }
            }
            else -> {
                // Every selector other than 0, 1 and 2 reaches this branch, which issues the same
                // participant join as selector 0. For example, selector 3 or -1 treats bindId as a
                // participant id.
                val _stmt = _connection.prepare("SELECT r.* FROM race r JOIN participant p ON p.race_id = r.id WHERE p.id = ?")
                try {
                    // Here too bindId is bound at parameter 1 as a participant id, with the same
                    // meaning it has under selector 0.
                    _stmt.bindLong(1, bindId)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfStart = getColumnIndexOrThrow(_stmt, "start")
                    val _columnIndexOfDistance = getColumnIndexOrThrow(_stmt, "distance")
                    val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfSport = getColumnIndexOrThrow(_stmt, "sport")
                    val _columnIndexOfStartType = getColumnIndexOrThrow(_stmt, "start_type")
                    val _columnIndexOfStatistics = getColumnIndexOrThrow(_stmt, "statistics")
                    val _columnIndexOfRoute = getColumnIndexOrThrow(_stmt, "route")
                    val _columnIndexOfHasGpsTimelines = getColumnIndexOrThrow(_stmt, "has_gps_timelines")
                    val _columnIndexOfTimelines = getColumnIndexOrThrow(_stmt, "timelines")
                    val _columnIndexOfRegisterUrl = getColumnIndexOrThrow(_stmt, "register_url")
                    val _columnIndexOfTriggerType = getColumnIndexOrThrow(_stmt, "trigger_type")
                    val _columnIndexOfAverageSpeed = getColumnIndexOrThrow(_stmt, "average_speed")
                    // If the participant exists but its race_id matches no race row, the inner
                    // join yields nothing and step returns false. The result is then null, just as
                    // for an unknown participant.
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpStartText = if (_stmt.isNull(_columnIndexOfStart)) null else _stmt.getText(_columnIndexOfStart)
                        val _tmpStart: ZonedDateTime = converters.dao.toZonedDateTime(_tmpStartText)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
                        val _tmpStateText = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getText(_columnIndexOfState)
                        val _tmpState: RaceState = converters.dao.toRaceState(_tmpStateText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        val _tmpSport: Sport = RaceRepository.parseSport(_stmt.getText(_columnIndexOfSport))
                        val _tmpStartType: RaceStartType = RaceRepository.parseRaceStartType(_stmt.getText(_columnIndexOfStartType))
                        val _tmpStatisticsText = if (_stmt.isNull(_columnIndexOfStatistics)) null else _stmt.getText(_columnIndexOfStatistics)
                        val _tmpStatistics: RaceStats = converters.dao.toRaceStats(_tmpStatisticsText)
                            ?: throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceStats', but it was NULL.")
                        val _tmpRouteText = if (_stmt.isNull(_columnIndexOfRoute)) null else _stmt.getText(_columnIndexOfRoute)
                        val _tmpRoute = converters.dao.toRoute(_tmpRouteText)
                        val _tmpHasGpsTimelines = _stmt.getLong(_columnIndexOfHasGpsTimelines).toInt() != 0
                        val _tmpTimelinesText = if (_stmt.isNull(_columnIndexOfTimelines)) null else _stmt.getText(_columnIndexOfTimelines)
                        val _tmpTimelines = converters.dao.toTimingLoops(_tmpTimelinesText)
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimingLoop>', but it was NULL.")
                        val _tmpRegisterUrl = if (_stmt.isNull(_columnIndexOfRegisterUrl)) null else _stmt.getText(_columnIndexOfRegisterUrl)
                        val _tmpTriggerType: PassingTriggerType = RaceRepository.parsePassingTriggerType(_stmt.getText(_columnIndexOfTriggerType))
                        val _tmpAverageSpeed = _stmt.getDouble(_columnIndexOfAverageSpeed)
                        Race(
                            id = _tmpId,
                            name = _tmpName,
                            start = _tmpStart,
                            distance = _tmpDistance,
                            state = _tmpState,
                            sport = _tmpSport,
                            startType = _tmpStartType,
                            statistics = _tmpStatistics,
                            route = _tmpRoute,
                            hasGpsTimelines = _tmpHasGpsTimelines,
                            timelines = _tmpTimelines,
                            registerUrl = _tmpRegisterUrl,
                            passingTriggerType = _tmpTriggerType,
                            averageSpeed = _tmpAverageSpeed
                        )
                    } else {
                        // Null here covers both an unknown participant id and a participant whose
                        // race row is missing.
                        null
                    }
                } finally {
                    // The column lookups also sit inside the try, so the statement is closed even
                    // when getColumnIndexOrThrow fails before any row is stepped.
                    _stmt.close()
                }
            }
        }
    }
}
