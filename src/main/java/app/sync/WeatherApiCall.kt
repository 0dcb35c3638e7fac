/*
 * Runs one weather API call for a fixed coordinate pair, picked by kind: 0 returns the current
 * conditions, and any other kind returns the alert items for the current event's country.
 */
package app.sync

import app.country.Countries
import app.event.EventState

import java.util.Locale

import nu.veldezo.event_core.data.model.Event

class WeatherApiCall(
    private val kind: Int,
    private val repository: WeatherRepository,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> repository.api.currentWeather(latitude, longitude).current
        else -> {
            val event = EventState.event.value
            // With no current event, the country comes from Countries.fromCode with the fixed code
            // given here.
            val country = event?.country ?: Countries.fromCode("xx")
            // The country code is uppercased with Locale.ROOT so the result never depends on the
            // device locale.
            repository.api.weatherAlerts(latitude, longitude, country.code.uppercase(Locale.ROOT)).alerts.items
        }
    }
}
