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
    fun listsTheFanHubRows() = BackendStandIn.start().use {
        val screen = openScreen(R.id.mibenixSettingsFragment)
        screen.waitUntil { screen.text("Your fan hub is open") != null }
        assertNotNull(screen.text("Close the fan hub"))
        assertNotNull(screen.text("About the fan hub"))
    }
}
