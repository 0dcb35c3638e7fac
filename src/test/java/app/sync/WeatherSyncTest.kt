/*
 * Checks the weather repository through a Retrofit client built here with the app's Moshi and the
 * weather base URL, backed by the app database's weather DAO. It fetches current weather, writes a
 * copy tagged with an event id, and reads it back through DbStatementDispatcher. It then fetches
 * alerts for the current event's country.
 */
package app.sync

import androidx.room.util.performSuspending
import app.api.BaseUrl
import app.api.WeatherApi
import app.data.local.DbStatementDispatcher
import app.event.EventState
import entity.CurrentWeather
import entity.WeatherAlert
import kotlinx.coroutines.runBlocking
import model.Country
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.WeatherCondition
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class WeatherSyncTest {
    @Test
    fun currentWeatherIsFetchedCachedAndReadBack() = SyncGraph().use { graph ->
        runBlocking {
            val api = Retrofit.Builder().client(OkHttpClient())
                .baseUrl(BaseUrl.of("https://weather.events-app.example/api/v1/weather/en/"))
                .addConverterFactory(MoshiConverterFactory.create(graph.moshi)).build()
                .create(WeatherApi::class.java)
            val repository = WeatherRepository(api, graph.db.weatherDao())

            // WeatherApiCall with 0 answers current weather for the coordinates; with 1 it answers
            // a list of alerts.
            val current = WeatherApiCall(0, repository, 51.5, -0.12)() as CurrentWeather
            assertEquals("Riverton", current.name)
            assertEquals(WeatherCondition.CLOUDY, current.conditionCode)
            // The copy is tagged with event 7 so that the read below, keyed by 7, finds exactly
            // this row.
            val cached = current.copy(selectedEventId = 7L, lastUpdatedTimestamp = 1L)
            // The write runs with read-only false and in a transaction, and the read with
            // read-only true and no transaction, following the order of performSuspending's flags.
            performSuspending(graph.db, false, true, DbStatementDispatcher(23, repository.weatherDao, cached))
            assertEquals(cached, performSuspending(graph.db, true, false, DbStatementDispatcher(24, 7L, repository.weatherDao)))

            // Alerts are asked for the current event's country.
            EventState.event.value = Event(7L, country = Country("gb"))
            // Runs pending main-thread work so that whatever watches the current event sees the
            // new country before the alerts call.
            ShadowLooper.idleMainLooper()
            val alerts = WeatherApiCall(1, repository, 51.5, -0.12)() as List<*>
            assertEquals(listOf("Strong wind along the river"), alerts.map { (it as WeatherAlert).description })
        }
    }
}
