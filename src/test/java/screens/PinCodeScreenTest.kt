/*
 * Checks the PIN code settings screen with BackendStandIn. Digits are typed through views tagged
 * digit followed by the digit, and a four-place display shows how many are filled. A second entry
 * must confirm the first, and a confirmed code is stored on participant 1001 in the backend.
 */
package screens

import android.view.View
import android.widget.TextView
import app.event.CurrentEvent
import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinCodeScreenTest {
    @Test
    fun setsTheTypedCodeOnceConfirmedAndShakesOnAMismatch() = BackendStandIn.start().use { backend ->
        val screen = openScreen(R.id.settingsPinCodeFragment)
        // Waits for event 1 to become current before any digit is typed.
        screen.waitUntil { CurrentEvent.liveData.value?.id == 1L }
        val view = screen.fragment.requireView()
        fun type(code: String) = code.forEach { view.findViewWithTag<View>("digit$it")!!.performClick() }
        val pin = view.findViewById<TextView>(R.id.textPin)!!
        val error = view.findViewById<TextView>(R.id.textError)!!

        type("12")
        // Two of four places filled show as two filled and two empty circles; delete then takes
        // back the last digit.
        assertEquals("●●○○", pin.text.toString())
        view.findViewById<View>(R.id.deleteButton)!!.performClick()
        assertEquals("●○○○", pin.text.toString())
        // After the delete only 1 is left, so typing 234 completes 1234 and the screen asks for
        // confirmation.
        type("234")
        assertEquals("Confirm the PIN code", view.findViewById<TextView>(R.id.textTitle)!!.text.toString())
        // 9999 does not match 1234, so the error shows and the title returns to the first entry;
        // the code must then be typed twice again.
        type("9999")
        screen.waitUntil { error.visibility == View.VISIBLE }
        assertEquals("The PIN codes do not match", error.text.toString())
        assertEquals("Enter a PIN code", view.findViewById<TextView>(R.id.textTitle)!!.text.toString())

        type("1234")
        type("1234")
        screen.waitUntil { screen.nav.currentDestination?.id != R.id.settingsPinCodeFragment }
        val participants = backend.stored("participants") as List<*>
        // The confirmed code is stored as the string 1234 under pincode on the participant with id
        // 1001.
        assertEquals("1234", participants.map { it as Map<*, *> }.first { it["id"] == 1001L }["pincode"])
    }
}
