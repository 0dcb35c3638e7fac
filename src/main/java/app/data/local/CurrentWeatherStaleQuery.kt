/*
 * Decides whether the cached current weather of an event is stale with one SQL query that returns
 * 0 when a fresh row exists and 1 otherwise, then maps that number to a Boolean.
 */
package app.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Yields true when no current_weather row of the event was updated within maxAgeMinutes.
class CurrentWeatherStaleQuery(
    val eventId: Long?, val timestamp: Long, val maxAgeMinutes: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any {
        // Age is whole minutes by integer division: timestamp 10,000,000 and lastUpdatedTimestamp
        // 9,100,000 give 900,000 / 60000 = 15, which is fresh for maxAgeMinutes 15.
        val _sql: String =
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM current_weather WHERE selectedEventId = ? AND id = 'current_weather' AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        return try {
            var _argIndex: Int = 1
            val _tmp: Long? = eventId
            // A null eventId binds NULL, and selectedEventId = NULL is never true in SQL, so the
            // result is stale.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmp)
            }
            _argIndex = 2
            _stmt.bindLong(_argIndex, timestamp)
            _argIndex = 3
            _stmt.bindLong(_argIndex, maxAgeMinutes.toLong())
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp_1: Int = _stmt.getLong(0).toInt()
                _result = _tmp_1 != 0
            } else {
                _result = false
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
