/*
 * Reads ranking rows from an open SQLite connection and maps each one into a Ranking. Column
 * positions are looked up by name before stepping. Stored text columns are turned back into enums
 * through RankingConverters, and the integer filterable column becomes a Boolean. Each statement
 * is closed in a finally block, even when a lookup or conversion throws. Instances are passed as
 * the block to Room's performSuspending, which calls invoke with the connection.
 */
package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.TimingType

// kind 0 and 2 list the rankings of the race with id key; kind 1 and others look up the ranking with id key.
internal class RankingQuery(val key: Long, val converters: RankingConverters, val kind: Int) : (SQLiteConnection) -> Any? {

    /**
     * The result type depends on kind: a list for the race lookups and a single nullable Ranking
     * for the id lookups. Callers have to cast to match.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (kind) {
        0 -> rankingsByRace(_connection)
        1 -> rankingById(_connection)
        2 -> rankingsByRace(_connection)
        else -> rankingById(_connection)
    }

    /**
     * Returns only the first row that steps, or null when no ranking has this id.
     */
    private fun rankingById(_connection: SQLiteConnection): Ranking? {
                    val _stmt = _connection.prepare("SELECT * FROM ranking WHERE id=?")
                    try {
                        _stmt.bindLong(1, key)
                        // Throws if the query result has no column with this name. That stops the
                        // read before any row is stepped.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                        val _cursorIndexOfRaceId = getColumnIndexOrThrow(_stmt, "race_id")
                        val _cursorIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                        val _cursorIndexOfFilterable = getColumnIndexOrThrow(_stmt, "filterable")
                        val _cursorIndexOfTimingType = getColumnIndexOrThrow(_stmt, "timingType")
                        val _result: Ranking?
                        if (_stmt.step()) {
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_cursorIndexOfId)
                            val _tmpName: String
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                            val _tmpRaceId: Long
                            _tmpRaceId = _stmt.getLong(_cursorIndexOfRaceId)
                            val _tmpStatus: RankingStatus
                            val _tmp: String
                            _tmp = _stmt.getText(_cursorIndexOfStatus)
                            // Throws IllegalArgumentException for text other than OFFICIAL or
                            // UNOFFICIAL. The finally block still closes the statement.
                            _tmpStatus = converters.toRankingStatus(_tmp)
                            val _tmpFilterable: Boolean
                            val _tmp_1: Int
                            // Any nonzero stored value counts as true: 1 gives true and 0 gives
                            // false. This matches the 1/0 that RoomEntityInsertionAdapter writes.
                            _tmp_1 = _stmt.getLong(_cursorIndexOfFilterable).toInt()
                            _tmpFilterable = _tmp_1 != 0
                            val _tmpTimingType: TimingType
                            val _tmp_2: String
                            _tmp_2 = _stmt.getText(_cursorIndexOfTimingType)
                            // Accepts only CHIPTIME, RACETIME or GUNTIME. Anything else throws and
                            // ends the whole read.
                            _tmpTimingType = converters.toTimingType(_tmp_2)
                            _result = Ranking(
                                id = _tmpId,
                                name = _tmpName,
                                raceId = _tmpRaceId,
                                status = _tmpStatus,
                                filterable = _tmpFilterable,
                                timingType = _tmpTimingType
                            )
                        } else {
                            // No matching row is not an error here. The caller gets null.
                            _result = null
                        }
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }

    /**
     * Collects every row whose race_id equals key, in the order SQLite returns them. The list is
     * empty when there are none.
     */
    private fun rankingsByRace(_connection: SQLiteConnection): MutableList<Ranking> {
                    val _stmt = _connection.prepare("SELECT * FROM ranking WHERE race_id=?")
                    try {
                        _stmt.bindLong(1, key)
                        val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                        val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                        val _cursorIndexOfRaceId = getColumnIndexOrThrow(_stmt, "race_id")
                        val _cursorIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                        val _cursorIndexOfFilterable = getColumnIndexOrThrow(_stmt, "filterable")
                        val _cursorIndexOfTimingType = getColumnIndexOrThrow(_stmt, "timingType")
                        val _result: MutableList<Ranking> = mutableListOf()
                        // The loop ends when step returns false. One row with a bad enum value
                        // throws and drops every row read before it.
                        while (_stmt.step()) {
                            val _item: Ranking
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_cursorIndexOfId)
                            val _tmpName: String
                            _tmpName = _stmt.getText(_cursorIndexOfName)
                            val _tmpRaceId: Long
                            _tmpRaceId = _stmt.getLong(_cursorIndexOfRaceId)
                            val _tmpStatus: RankingStatus
                            val _tmp: String
                            _tmp = _stmt.getText(_cursorIndexOfStatus)
                            _tmpStatus = converters.toRankingStatus(_tmp)
                            val _tmpFilterable: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _stmt.getLong(_cursorIndexOfFilterable).toInt()
                            _tmpFilterable = _tmp_1 != 0
                            val _tmpTimingType: TimingType
                            val _tmp_2: String
                            _tmp_2 = _stmt.getText(_cursorIndexOfTimingType)
                            _tmpTimingType = converters.toTimingType(_tmp_2)
                            _item = Ranking(
                                id = _tmpId,
                                name = _tmpName,
                                raceId = _tmpRaceId,
                                status = _tmpStatus,
                                filterable = _tmpFilterable,
                                timingType = _tmpTimingType
                            )
                            // Each row becomes its own Ranking before the next step call, so no
                            // value is carried over between rows.
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Runs on both return and exception, so the prepared statement is released
                        // on every path.
                        _stmt.close()
                    }
                }
}
