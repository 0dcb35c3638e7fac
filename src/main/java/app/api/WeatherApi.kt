/*
 * Fetches current weather and alerts for a coordinate. The response classes mirror the JSON
 * nesting.
 */
package app.api

import entity.CurrentWeather
import entity.WeatherAlert
import retrofit2.http.GET
import retrofit2.http.Query

interface WeatherApi {
    @GET("current")
    suspend fun currentWeather(@Query("lat") latitude: Double, @Query("lon") longitude: Double): CurrentWeatherResponse

    @GET("alerts")
    suspend fun weatherAlerts(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("country") countryCode: String,
    ): WeatherAlertsResponse
}

data class CurrentWeatherResponse(val current: CurrentWeather)

/**
 * The alerts arrive nested as {"alerts": {"items": [...]}}, so the list sits two levels down.
 */
data class WeatherAlertsResponse(val alerts: Alerts) {
    data class Alerts(val items: List<WeatherAlert>)
}
