/*
 * Checks the features settings screen. It lists each feature by name as a checkbox and leaves out
 * UNKNOWN, and it follows changes made through Feature.setEnabled. Clicking a checkbox switches
 * the feature itself.
 */
package screens

import android.widget.CheckBox
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.global.Feature
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturesSettingsTest {
    @Test
    fun listsTheFeaturesAndFollowsTheirChanges() {
        val screen = openScreen(R.id.settingsFeaturesFragment)
        screen.waitUntil { screen.text("LIVE_TRACKING") != null }
        assertNull(screen.text("UNKNOWN"))
        assertFalse((screen.text("LIVE_TRACKING") as CheckBox).isChecked)

        // The feature is enabled from code, not from the screen, to show that the list follows the
        // feature's state.
        Feature.LIVE_TRACKING.setEnabled(true)
        screen.waitUntil { (screen.text("LIVE_TRACKING") as CheckBox).isChecked }

        (screen.text("LIVE_TRACKING") as CheckBox).performClick()
        // The click is checked first on the feature and then on the checkbox, so both sides agree.
        screen.waitUntil { !Feature.LIVE_TRACKING.isEnabled() }
        assertFalse((screen.text("LIVE_TRACKING") as CheckBox).isChecked)
    }
}
