/*
 * Checks the fan hub settings screen against BackendStandIn. It opens with the hub open, and the
 * close row switches it to closed and stores false for it in the profile's eventSettings. The open
 * row then switches it back.
 */
package screens

import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FanhubSettingsTest {
    @Test
    fun listsTheFanHubRowAndClosesAndOpensIt() = BackendStandIn.start().use { backend ->
        val screen = openScreen(R.id.mibenixSettingsFragment)
        // The screen fills in after loading, so the test waits for the status text instead of
        // reading it at once.
        screen.waitUntil { screen.text("Your fan hub is open") != null }

        screen.text("Close the fan hub")!!.performClick()
        screen.waitUntil { screen.text("Your fan hub is closed") != null }
        @Suppress("UNCHECKED_CAST")
        val settings = (backend.stored("profile") as Map<String, Any?>)["eventSettings"] as Map<String, Any?>
        assertEquals(false, settings["mibenixOpen"])

        screen.text("Open the fan hub")!!.performClick()
        screen.waitUntil { screen.text("Your fan hub is open") != null }
    }
}
