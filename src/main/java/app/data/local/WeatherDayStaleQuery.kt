/*
 * Decides whether the cached forecast day of an event is stale. The date is turned into text with
 * the same converter used when weather_day rows are written. That text is bound along with the
 * event id, timestamp and maxAgeMinutes, and the 0 or 1 the SQL returns becomes false or true.
 */
package app.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.ZonedDateTime

// Yields true when no weather_day row of the event and date was updated within maxAgeMinutes.
class WeatherDayStaleQuery(
    val eventId: Long?,
    val converters: WeatherRepository,
    val date: ZonedDateTime,
    val timestamp: Long,
    val maxAgeMinutes: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(_connection: SQLiteConnection): Any {
        // The date matches only by exact text equality. Age is truncated to whole minutes, so a
        // row 119,999 ms old counts as 1 minute old.
        val _sql: String =
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_day WHERE selectedEventId = ? AND date = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Long? = eventId
            // A null eventId here or a null converted date below binds NULL, which no row equals,
            // so the result is true.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindLong(_argIndex, _tmp)
            }
            _argIndex = 2
            val _tmp_1: String? = converters.getService().fromZonedDateTime(date)
            if (_tmp_1 == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp_1)
            }
            _argIndex = 3
            _stmt.bindLong(_argIndex, timestamp)
            _argIndex = 4
            _stmt.bindLong(_argIndex, maxAgeMinutes.toLong())
            val _result: Boolean
            if (_stmt.step()) {
                val _tmp_2: Int = _stmt.getLong(0).toInt()
                _result = _tmp_2 != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
