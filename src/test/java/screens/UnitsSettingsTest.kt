/*
 * Opens the units settings screen and checks that every unit label is shown. It then picks Miles,
 * checks both the stored preference and the checked radio button, presses back and checks that the
 * screen has been left. No backend runs in this test; waiting for the Temperature label stands in
 * for the screen having drawn.
 */
package screens

import android.widget.RadioButton
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class UnitsSettingsTest {
    @Test
    fun listsTheUnitsStoresAChoiceAndGoesBack() {
        val screen = openScreen(R.id.settingsUnitsFragment)
        screen.waitUntil { screen.text("Temperature") != null }
        for (label in listOf("Speed", "km/h", "mph", "Distance", "Kilometers", "Miles", "Celsius", "Fahrenheit")) {
            assertNotNull(label, screen.text(label))
        }
        val miles = screen.text("Miles") as RadioButton
        miles.performClick()
        // One looper pass lets the click's work land before the preference is read.
        screen.waitUntil { true }
        assertEquals("MILES", AppPreferences.defaultPreferences.getString("unit_distance", null))
        assertTrue((screen.text("Miles") as RadioButton).isChecked)

        screen.fragment.requireView().findViewById<android.view.View>(R.id.back)!!.performClick()
        screen.waitUntil { true }
        assertNotEquals(R.id.settingsUnitsFragment, screen.nav.currentDestination?.id)
    }
}
