/*
 * A view model that holds the unit choices the settings screen shows. It offers three settings,
 * for speed, distance and temperature, each with a preference key, a label resource and two unit
 * options.
 */
package app.wrappers

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import settings.UnitOption
import settings.UnitSetting
import util.ListFactory

class UnitOptions : BaseViewModel() {
    /**
     * The list is built once per view model instance as the initial LiveData value. Each option
     * pairs a unit enum value with its label resource, in the order the options are listed.
     */
    val state = MutableLiveData(
        ListFactory.listOf(arrayOf(
            UnitSetting("unit_speed", R.string.settings_units_speed, ListFactory.listOf(arrayOf(UnitOption(UnitSpeed.KILOMETERS_PER_HOUR, R.string.unit_speed_km), UnitOption(UnitSpeed.MILES_PER_HOUR, R.string.unit_speed_miles)))),
            UnitSetting("unit_distance", R.string.settings_unit_distance, ListFactory.listOf(arrayOf(UnitOption(UnitDistance.KILOMETERS, R.string.settings_unit_distance_kilometers), UnitOption(UnitDistance.MILES, R.string.settings_unit_distance_miles)))),
            UnitSetting("unit_temperature", R.string.settings_unit_temperature, ListFactory.listOf(arrayOf(UnitOption(UnitTemperature.CELSIUS, R.string.settings_unit_celsius), UnitOption(UnitTemperature.FAHRENHEIT, R.string.settings_unit_fahrenheit))))
        ))
    )
}
