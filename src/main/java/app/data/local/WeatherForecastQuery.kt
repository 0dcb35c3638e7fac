/*
 * Reads cached forecast rows for one event and one day. One kind yields a single nullable
 * WeatherDay. The other yields a list of WeatherHourly ordered by dateTime, which is empty when
 * nothing matches. The day is turned into text with the same converter that writes those columns,
 * so a row matches only when its stored text equals that conversion exactly. On the way back, date
 * text is parsed with toZonedDateTime and condition text with WeatherRepository.toCondition. A
 * date that comes back null aborts the read with IllegalStateException.
 */
package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.WeatherDay
import entity.WeatherHourly
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherCondition

// kind 0 reads one weather_day row, any other kind reads the weather_hourly rows of that day.
class WeatherForecastQuery(
    val converters: WeatherRepository,
    val date: ZonedDateTime,
    val eventId: Long?,
    val kind: Int
) : (SQLiteConnection) -> Any? {
    /**
     * The return type is Any? because the branches yield a nullable WeatherDay or a
     * MutableList<WeatherHourly>, and callers cast to the shape their kind produces.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        return when (kind) {
            0 -> {
                // There is no LIMIT, but only one step is taken below, so when several rows share
                // the date and event only the first one SQLite returns is used.
                val _sql: String = "SELECT * FROM weather_day WHERE date = ? AND selectedEventId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                return try {
                    var _argIndex: Int = 1
                    // A null from the converter binds NULL, which matches no row, giving null in
                    // this branch.
                    val _tmp: String? = converters.getService().fromZonedDateTime(date)
                    if (_tmp == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp)
                    }
                    _argIndex = 2
                    val _tmp_1: Long? = eventId
                    // selectedEventId = NULL is never true in SQL, so a null eventId never finds
                    // rows in either branch.
                    if (_tmp_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindLong(_argIndex, _tmp_1)
                    }
                    // Columns are resolved by name once, before stepping, and a missing column
                    // throws before any row is read.
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfTemperatureMax: Int = getColumnIndexOrThrow(_stmt, "temperatureMax")
                    val _columnIndexOfTemperatureMin: Int = getColumnIndexOrThrow(_stmt, "temperatureMin")
                    val _columnIndexOfConditionCode: Int = getColumnIndexOrThrow(_stmt, "conditionCode")
                    val _columnIndexOfWindSpeedAvg: Int = getColumnIndexOrThrow(_stmt, "windSpeedAvg")
                    val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
                    val _columnIndexOfPrecipitationChance: Int = getColumnIndexOrThrow(_stmt, "precipitationChance")
                    val _columnIndexOfPrecipitationAmount: Int = getColumnIndexOrThrow(_stmt, "precipitationAmount")
                    val _columnIndexOfMaxUvIndex: Int = getColumnIndexOrThrow(_stmt, "maxUvIndex")
                    val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
                    val _columnIndexOfLastUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastUpdatedTimestamp")
                    val _columnIndexOfSelectedEventId: Int = getColumnIndexOrThrow(_stmt, "selectedEventId")
                    if (_stmt.step()) {
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfDate)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfDate)
                        }
                        // A NULL date column or a converter that returns null ends the read with
                        // IllegalStateException instead of building a WeatherDay without a date.
                        val _tmpDate: ZonedDateTime = converters.getService().toZonedDateTime(_tmp_2)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmpTemperatureMax: Double = _stmt.getDouble(_columnIndexOfTemperatureMax)
                        val _tmpTemperatureMin: Double = _stmt.getDouble(_columnIndexOfTemperatureMin)
                        // conditionCode is read as text with no NULL check and turned back into a
                        // WeatherCondition, the reverse of conditionToString in the insert
                        // adapter.
                        val _tmpCondition: WeatherCondition = WeatherRepository.toCondition(_stmt.getText(_columnIndexOfConditionCode))
                        val _tmpWindSpeedAvg: Double = _stmt.getDouble(_columnIndexOfWindSpeedAvg)
                        val _tmpHumidity: Double = _stmt.getDouble(_columnIndexOfHumidity)
                        val _tmpPrecipitationChance: Double = _stmt.getDouble(_columnIndexOfPrecipitationChance)
                        val _tmpPrecipitationAmount: Double = _stmt.getDouble(_columnIndexOfPrecipitationAmount)
                        // The stored integer is narrowed to Int with toInt, which keeps only the
                        // low 32 bits.
                        val _tmpMaxUvIndex: Int = _stmt.getLong(_columnIndexOfMaxUvIndex).toInt()
                        val _tmpWindSpeed: Double = _stmt.getDouble(_columnIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long = _stmt.getLong(_columnIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long = _stmt.getLong(_columnIndexOfSelectedEventId)
                        WeatherDay(
                            date = _tmpDate,
                            temperatureMax = _tmpTemperatureMax,
                            temperatureMin = _tmpTemperatureMin,
                            condition = _tmpCondition,
                            windSpeedAvg = _tmpWindSpeedAvg,
                            humidity = _tmpHumidity,
                            precipitationChance = _tmpPrecipitationChance,
                            precipitationAmount = _tmpPrecipitationAmount,
                            maxUvIndex = _tmpMaxUvIndex,
                            windSpeed = _tmpWindSpeed,
                            lastUpdatedTimestamp = _tmpLastUpdatedTimestamp,
                            selectedEventId = _tmpSelectedEventId
                        )
                    } else {
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }

            else -> {
                // An hourly row belongs to the day only when its dayDate text equals the converted
                // date. Ordering follows the stored dateTime text, which is chronological only as
                // far as that text format sorts that way.
                val _sql_1: String =
                    "SELECT * FROM weather_hourly WHERE dayDate = ? AND selectedEventId = ? ORDER BY dateTime ASC"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                return try {
                    var _argIndex_1: Int = 1
                    val _tmp_3: String? = converters.getService().fromZonedDateTime(date)
                    if (_tmp_3 == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindText(_argIndex_1, _tmp_3)
                    }
                    _argIndex_1 = 2
                    val _tmp_4: Long? = eventId
                    if (_tmp_4 == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindLong(_argIndex_1, _tmp_4)
                    }
                    val _columnIndexOfDateTime: Int = getColumnIndexOrThrow(_stmt_1, "dateTime")
                    val _columnIndexOfDayDate: Int = getColumnIndexOrThrow(_stmt_1, "dayDate")
                    val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt_1, "temperature")
                    val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt_1, "humidity")
                    val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt_1, "windSpeed")
                    val _columnIndexOfPrecipitationAmount: Int = getColumnIndexOrThrow(_stmt_1, "precipitationAmount")
                    val _columnIndexOfUvIndex: Int = getColumnIndexOrThrow(_stmt_1, "uvIndex")
                    val _columnIndexOfConditionCode: Int = getColumnIndexOrThrow(_stmt_1, "conditionCode")
                    val _columnIndexOfLastUpdatedTimestamp: Int = getColumnIndexOrThrow(_stmt_1, "lastUpdatedTimestamp")
                    val _columnIndexOfSelectedEventId: Int = getColumnIndexOrThrow(_stmt_1, "selectedEventId")
                    // The list starts empty, so no matching rows gives an empty list rather than
                    // null.
                    val _result: MutableList<WeatherHourly> = ArrayList<WeatherHourly>()
                    // Each step maps one row, and all rows are gathered in memory before the list
                    // is returned.
                    while (_stmt_1.step()) {
                        val _item: WeatherHourly
                        val _tmp_5: String?
                        if (_stmt_1.isNull(_columnIndexOfDateTime)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt_1.getText(_columnIndexOfDateTime)
                        }
                        // A null date in any row throws and discards the rows gathered so far; the
                        // finally block still closes the statement.
                        val _tmpDateTime: ZonedDateTime = converters.getService().toZonedDateTime(_tmp_5)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmp_6: String?
                        if (_stmt_1.isNull(_columnIndexOfDayDate)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt_1.getText(_columnIndexOfDayDate)
                        }
                        val _tmpDayDate: ZonedDateTime = converters.getService().toZonedDateTime(_tmp_6)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        val _tmpTemperature: Double = _stmt_1.getDouble(_columnIndexOfTemperature)
                        val _tmpHumidity_1: Double = _stmt_1.getDouble(_columnIndexOfHumidity)
                        val _tmpWindSpeed_1: Double = _stmt_1.getDouble(_columnIndexOfWindSpeed)
                        val _tmpPrecipitationAmount_1: Double = _stmt_1.getDouble(_columnIndexOfPrecipitationAmount)
                        // uvIndex is narrowed from Long to Int the same way as maxUvIndex.
                        val _tmpUvIndex: Int = _stmt_1.getLong(_columnIndexOfUvIndex).toInt()
                        val _tmpCondition_1: WeatherCondition =
                            WeatherRepository.toCondition(_stmt_1.getText(_columnIndexOfConditionCode))
                        val _tmpLastUpdatedTimestamp_1: Long = _stmt_1.getLong(_columnIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId_1: Long = _stmt_1.getLong(_columnIndexOfSelectedEventId)
                        _item = WeatherHourly(
                            dateTime = _tmpDateTime,
                            dayDate = _tmpDayDate,
                            temperature = _tmpTemperature,
                            humidity = _tmpHumidity_1,
                            windSpeed = _tmpWindSpeed_1,
                            precipitationAmount = _tmpPrecipitationAmount_1,
                            uvIndex = _tmpUvIndex,
                            condition = _tmpCondition_1,
                            lastUpdatedTimestamp = _tmpLastUpdatedTimestamp_1,
                            selectedEventId = _tmpSelectedEventId_1
                        )
                        _result.add(_item)
                    }
                    // The list is the value of the try expression, returned from invoke after the
                    // statement is closed.
                    _result
                } finally {
                    _stmt_1.close()
                }
            }
        }
    }
}
