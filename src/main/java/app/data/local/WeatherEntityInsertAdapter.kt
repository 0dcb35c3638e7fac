/*
 * Writes weather entities to four tables through Room's insert adapter contract. createQuery
 * supplies the INSERT OR REPLACE statement for the table picked by kind: 0 is weather_day, 1 is
 * weather_hourly, 2 is weather_alerts and anything else is current_weather. bind fills that
 * statement's placeholders from one entity. Both methods switch on the same kind, so an adapter
 * only works for its kind's entity class, and bind throws ClassCastException on a mismatch.
 * Date-times go through fromZonedDateTime and conditions through conditionToString, the text forms
 * the read queries compare against. With OR REPLACE, a row that collides on a key or unique
 * constraint is replaced instead of failing.
 */
package app.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entity.CurrentWeather
import entity.WeatherAlert
import entity.WeatherDay
import entity.WeatherHourly
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/**
 * kind is fixed at construction and decides both the SQL and the binding layout; converters is
 * used on every bind to get date and condition text.
 */
class WeatherEntityInsertAdapter(
    val converters: WeatherRepository,
    val kind: Int
) : EntityInsertAdapter<Any>() {
    public override fun createQuery(): String {
        return when (kind) {

            0 -> "INSERT OR REPLACE INTO `weather_day` (`date`,`temperatureMax`,`temperatureMin`,`conditionCode`,`windSpeedAvg`,`humidity`,`precipitationChance`,`precipitationAmount`,`maxUvIndex`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`temperature`,`humidity`,`windSpeed`,`precipitationAmount`,`uvIndex`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // nullif turns a bound id of 0 into NULL, so an alert whose id is 0 is not stored with
            // 0 as its id, while any other id is written as given.
            2 -> "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`,`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`,`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`,`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholder indexes start at 1 and follow createQuery's column order for the same kind, so
     * adding or moving a column means changing both methods together.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val _tmpEntity: WeatherDay = entity as WeatherDay
                // A null from the date converter is bound as SQL NULL rather than skipped, which
                // keeps the later indexes in place.
                val _tmp: String? = converters.getService().fromZonedDateTime(_tmpEntity.date)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                statement.bindDouble(2, _tmpEntity.temperatureMax)
                statement.bindDouble(3, _tmpEntity.temperatureMin)
                statement.bindText(4, WeatherRepository.conditionToString(converters, _tmpEntity.condition))
                statement.bindDouble(5, _tmpEntity.windSpeedAvg)
                statement.bindDouble(6, _tmpEntity.humidity)
                statement.bindDouble(7, _tmpEntity.precipitationChance)
                statement.bindDouble(8, _tmpEntity.precipitationAmount)
                // Int fields are widened to Long because the statement binds integers only as
                // Long.
                statement.bindLong(9, _tmpEntity.maxUvIndex.toLong())
                statement.bindDouble(10, _tmpEntity.windSpeed)
                statement.bindLong(11, _tmpEntity.lastUpdatedTimestamp)
                statement.bindLong(12, _tmpEntity.selectedEventId)
            }

            1 -> {
                val _tmpEntity: WeatherHourly = entity as WeatherHourly
                var _tmp: String? = converters.getService().fromZonedDateTime(_tmpEntity.dateTime)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                // The temporary is reused for dayDate. The hourly read query selects rows by this
                // text, so it has to come from the same converter as the day's date.
                _tmp = converters.getService().fromZonedDateTime(_tmpEntity.dayDate)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp)
                }
                statement.bindDouble(3, _tmpEntity.temperature)
                statement.bindDouble(4, _tmpEntity.humidity)
                statement.bindDouble(5, _tmpEntity.windSpeed)
                statement.bindDouble(6, _tmpEntity.precipitationAmount)
                statement.bindLong(7, _tmpEntity.uvIndex.toLong())
                statement.bindText(8, WeatherRepository.conditionToString(converters, _tmpEntity.condition))
                statement.bindLong(9, _tmpEntity.lastUpdatedTimestamp)
                statement.bindLong(10, _tmpEntity.selectedEventId)
            }

            2 -> {
                val _tmpEntity: WeatherAlert = entity as WeatherAlert
                // The id goes in unchanged; the nullif in createQuery is what turns 0 into NULL.
                statement.bindLong(1, _tmpEntity.id)
                val _tmp_1: String? = _tmpEntity.attributionUrl
                if (_tmp_1 == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmp_1)
                }
                val _tmp_2: String? = _tmpEntity.certainty
                if (_tmp_2 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmp_2)
                }
                val _tmp_3: String? = _tmpEntity.countryCode
                if (_tmp_3 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmp_3)
                }
                // description and detailsUrl are bound with no null check, unlike the optional
                // text fields around them.
                statement.bindText(5, _tmpEntity.description)
                statement.bindText(6, _tmpEntity.detailsUrl)
                val _tmp_4: String? = _tmpEntity.eventSource
                if (_tmp_4 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmp_4)
                }
                val _tmp_5: String? = converters.getService().fromZonedDateTime(_tmpEntity.expireTime)
                if (_tmp_5 == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmp_5)
                }
                val _tmp_6: String? = _tmpEntity.importance
                if (_tmp_6 == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmp_6)
                }
                val _tmp_7: String? = converters.getService().fromZonedDateTime(_tmpEntity.issuedTime)
                if (_tmp_7 == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmp_7)
                }
                // Severity is stored as the constant's name. The when has to cover every
                // WeatherAlertSeverity value, so a new constant stops compilation until it gets a
                // string here.
                val _tmp_8: String = when (_tmpEntity.severity) {
                    WeatherAlertSeverity.EXTREME -> "EXTREME"
                    WeatherAlertSeverity.SEVERE -> "SEVERE"
                    WeatherAlertSeverity.MODERATE -> "MODERATE"
                    WeatherAlertSeverity.MINOR -> "MINOR"
                    WeatherAlertSeverity.UNKNOWN -> "UNKNOWN"
                }
                statement.bindText(11, _tmp_8)
                statement.bindText(12, _tmpEntity.source)
                val _tmp_9: String? = _tmpEntity.urgency
                if (_tmp_9 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp_9)
                }
                statement.bindLong(14, _tmpEntity.lastUpdatedTimestamp)
                statement.bindLong(15, _tmpEntity.selectedEventId)
            }

            else -> {
                val _tmpEntity: CurrentWeather = entity as CurrentWeather
                // CurrentWeatherStaleQuery matches this id text against 'current_weather', so only
                // a row with that id can count as fresh there.
                statement.bindText(1, _tmpEntity.id)
                statement.bindText(2, WeatherRepository.conditionToString(converters, _tmpEntity.conditionCode))
                // daylight is stored as 1 for true and 0 for false.
                val _tmp_10: Int = if (_tmpEntity.daylight) 1 else 0
                statement.bindLong(3, _tmp_10.toLong())
                statement.bindDouble(4, _tmpEntity.humidity)
                statement.bindText(5, _tmpEntity.name)
                statement.bindDouble(6, _tmpEntity.precipitationIntensity)
                statement.bindDouble(7, _tmpEntity.pressure)
                statement.bindText(8, _tmpEntity.pressureTrend)
                statement.bindDouble(9, _tmpEntity.temperature)
                statement.bindDouble(10, _tmpEntity.temperatureApparent)
                statement.bindDouble(11, _tmpEntity.temperatureDewPoint)
                statement.bindLong(12, _tmpEntity.uvIndex.toLong())
                statement.bindDouble(13, _tmpEntity.visibility)
                statement.bindLong(14, _tmpEntity.windDirection.toLong())
                statement.bindDouble(15, _tmpEntity.windGust)
                statement.bindDouble(16, _tmpEntity.windSpeed)
                statement.bindLong(17, _tmpEntity.lastUpdatedTimestamp)
                // Only this entity has a nullable selectedEventId, bound as NULL when missing.
                // NULL never equals anything in SQL, so such a row never counts as fresh in the
                // staleness query.
                val _tmp_12: Long? = _tmpEntity.selectedEventId
                if (_tmp_12 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmp_12)
                }
            }
        }
    }
}
