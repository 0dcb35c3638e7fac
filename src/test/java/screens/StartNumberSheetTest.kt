/*
 * Drives the start-number sheet against a BackendStandIn that runs for the length of each test and
 * is closed by use. The first test checks that an invalid entry keeps Save disabled and animates
 * the input container when Done is pressed, and that a valid number enables Save and leaves the
 * sheet. The second test reaches the sheet through the navigation action built for a given number,
 * then checks that saving stores that number in the backend's profile.
 */
package screens

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.mibenix.ShowStartNumber
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartNumberSheetTest {
    @Test
    fun shakesAnInvalidNumberAndSavesAValidOne() = BackendStandIn.start().use {
        val screen = openScreen(R.id.profileStartNumberBottomSheetFragment)
        val view = screen.fragment.requireView()
        val field = view.findViewById<EditText>(R.id.inputEditText)!!
        screen.waitUntil { field.hint?.toString() == "Your bib, e.g. 101" }

        field.setText("12 3!")
        // An always-true condition runs exactly one looper pass, so the text change is handled
        // before Save is checked.
        screen.waitUntil { true }
        assertFalse(view.findViewById<View>(R.id.saveButton)!!.isEnabled)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // An animation set on the container is how the rejection is observed; null here fails the
        // test.
        assertNotNull(view.findViewById<View>(R.id.inputContainer)!!.animation)

        field.setText("123")
        screen.waitUntil { view.findViewById<View>(R.id.saveButton)!!.isEnabled }
        view.findViewById<View>(R.id.saveButton)!!.performClick()
        screen.waitUntil { screen.nav.currentDestination?.id != R.id.profileStartNumberBottomSheetFragment }
    }

    @Test
    fun theFanHubsActionOpensTheSheetWithItsNumberAndSavingStoresIt() = BackendStandIn.start().use { backend ->
        val screen = openScreen(R.id.mibenixSettingsFragment)
        screen.nav.navigate(ShowStartNumber("311").direction)
        val save = { screen.fragment.requireView().findViewById<View>(R.id.saveButton)!! }
        // The test needs both the prefilled "311" and an enabled Save. The view can still be null
        // before the sheet is shown, which is why this check uses safe calls.
        screen.waitUntil { screen.fragment.view?.findViewById<EditText>(R.id.inputEditText)?.text?.toString() == "311" && save().isEnabled }
        save().performClick()
        // Polls the backend's stored profile until its participant map holds startNumber "311". A
        // missing profile or participant makes a cast throw, which fails the test.
        screen.waitUntil { ((backend.stored("profile") as Map<*, *>)["participant"] as Map<*, *>)["startNumber"] == "311" }
    }
}
