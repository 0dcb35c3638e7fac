/*
 * Checks two parts of the tracking map. Each navigation action must carry its action id and keep
 * its argument under the expected key. MapStyleController must push a style to the map only when
 * the feature changes, which a StyledMap lambda checks by recording every style it receives.
 */
package tracking.map

import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.MapStyleOptions
import com.mylaps.eventapp.londonlandmarkshalf.R
import maps.StyledMap
import nu.veldezo.event_core.feature.tracking.MapFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackingMapTest {
    @Test
    fun actionsCarryTheirArguments() {
        val detail = RaceDetailAction(7L)
        assertEquals(R.id.action_tracking_map_to_race_detail, detail.actionId)
        assertEquals(7L, detail.arguments.getLong("raceId"))
        val list = RaceListAction(3L)
        assertEquals(R.id.action_tracking_map_to_race_list, list.actionId)
        assertEquals(3L, list.arguments.getLong("selectedRaceId"))
        val weather = CurrentWeatherAction("2026-05-01")
        assertEquals(R.id.action_tracking_map_to_current_weather_info, weather.actionId)
        assertEquals("2026-05-01", weather.arguments.getString("day"))
        assertEquals(true, weather.arguments.getBoolean("isNow"))
    }

    @Test
    fun mapStyleFollowsTheFeature() {
        val styles = ArrayList<MapStyleOptions?>()
        val controller = MapStyleController(ApplicationProvider.getApplicationContext())
        controller.map = StyledMap { styles.add(it) }
        controller.defaultMapStyle = MapStyleOptions("[]")
        controller.applyMapFeature(MapFeatures.WEATHER)
        // This repeated WEATHER must not push a style again, so three calls yield only two styles.
        controller.applyMapFeature(MapFeatures.WEATHER)
        controller.applyMapFeature(MapFeatures.TRACKING)
        // The first style is WEATHER's non-null style. The second comes from switching to TRACKING
        // and must be the default style instance itself.
        assertEquals(2, styles.size)
        assertNotNull(styles[0])
        assertSame(controller.defaultMapStyle, styles[1])
    }
}
