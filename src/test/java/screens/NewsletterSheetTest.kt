/*
 * Checks the newsletter sign-up sheet. Opened from the profile, it shows the profile title, stores
 * a reminder time about a day ahead, and closes after signing up against BackendStandIn. Opened
 * otherwise, with the backend URL pointing at an address nobody answers, a failed sign-up shows
 * the error and keeps the sheet open.
 */
package screens

import android.view.View
import androidx.core.os.bundleOf
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences

@RunWith(RobolectricTestRunner::class)
class NewsletterSheetTest {
    @Test
    fun signsUpAndCloses() = BackendStandIn.start().use {
        // Taken before the sheet opens, so the stored reminder time can be compared with it.
        val before = System.currentTimeMillis()
        val screen = openScreen(R.id.newsletterBottomSheetFragment, bundleOf("fromProfile" to true))
        val sheet = screen.fragment.requireView()
        assertEquals("Get the newsletter with your profile", sheet.findViewById<android.widget.TextView>(R.id.textTitle)!!.text)
        val remindAt = AppPreferences.defaultPreferences.getLong("newsletter_remind_later_time", 0)
        // 24 hours is 86,400,000 ms, so the window runs from 86,399,000 to 86,460,000 ms after
        // before, allowing for the time the sheet takes to open.
        assertTrue(remindAt - before in 24 * 3_600_000L - 1_000..24 * 3_600_000L + 60_000)
        sheet.findViewById<View>(R.id.buttonSubmit)!!.performClick()
        screen.waitUntil { screen.nav.currentDestination?.id != R.id.newsletterBottomSheetFragment }
    }

    @Test
    fun showsTheErrorWhenSigningUpFails() {
        // No backend answers.
        System.setProperty(BackendStandIn.URL_PROPERTY, "http://127.0.0.1:9/")
        try {
            fails()
        } finally {
            // Cleared in finally, so later tests get the normal backend address even if this one
            // fails.
            System.clearProperty(BackendStandIn.URL_PROPERTY)
        }
    }

    private fun fails() {
        val screen = openScreen(R.id.newsletterBottomSheetFragment)
        val sheet = screen.fragment.requireView()
        assertEquals("Sign up for the newsletter", sheet.findViewById<android.widget.TextView>(R.id.textTitle)!!.text)
        sheet.findViewById<View>(R.id.buttonSubmit)!!.performClick()
        screen.waitUntil { sheet.findViewById<View>(R.id.textError)!!.visibility == View.VISIBLE }
        // The sheet is still the current destination, so a failed sign-up does not close it.
        assertEquals(R.id.newsletterBottomSheetFragment, screen.nav.currentDestination?.id)
    }
}
