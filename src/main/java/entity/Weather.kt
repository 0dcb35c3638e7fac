package entity

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition

// The forecast of one day for the selected event (table weather_day).
data class WeatherDay(
    val date: ZonedDateTime,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val condition: WeatherCondition,
    val windSpeedAvg: Double,
    val humidity: Double,
    val precipitationChance: Double,
    val precipitationAmount: Double,
    val maxUvIndex: Int,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)

// The forecast of one hour (table weather_hourly).
data class WeatherHourly(
    val dateTime: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitationAmount: Double,
    val uvIndex: Int,
    val condition: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long,
)

// A weather alert for the event's area (table weather_alerts); id 0 lets the table number it.
data class WeatherAlert(
    val id: Long = 0,
    val attributionUrl: String? = null,
    val certainty: String? = null,
    val countryCode: String? = null,
    val description: String,
    val detailsUrl: String,
    val eventSource: String? = null,
    val expireTime: ZonedDateTime? = null,
    val importance: String? = null,
    val issuedTime: ZonedDateTime? = null,
    val severity: WeatherAlertSeverity,
    val source: String,
    val urgency: String? = null,
    val lastUpdatedTimestamp: Long = 0,
    val selectedEventId: Long = 0,
)

// The current weather of the event (table current_weather, one row per event).
data class CurrentWeather(
    val id: String = "current_weather",
    val conditionCode: WeatherCondition,
    val daylight: Boolean,
    val humidity: Double,
    val name: String,
    val precipitationIntensity: Double,
    val pressure: Double,
    val pressureTrend: String,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long = 0,
    val selectedEventId: Long? = null,
)
