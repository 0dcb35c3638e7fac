package screens

import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FanhubSettingsTest {
    @Test
    fun closesAndOpensTheFanHub() = BackendStandIn.start().use {
        val screen = openScreen(R.id.mibenixSettingsFragment)
        screen.waitUntil { screen.text("Your fan hub is open") != null }
        assertNotNull(screen.text("About the fan hub"))
        screen.text("Close the fan hub")!!.performClick()
        screen.waitUntil { screen.text("Your fan hub is closed") != null }
        screen.text("Open the fan hub")!!.performClick()
        screen.waitUntil { screen.text("Your fan hub is open") != null }
    }
}
