/*
 * Checks the notifications screen against BackendStandIn, started for each test instance and
 * closed after it. Items appear under their section headers, and the first item's button switches
 * it between read and unread.
 */
package screens

import backend.BackendStandIn
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {
    private val backend = BackendStandIn.start()

    @After
    fun stop() = backend.close()

    @Test
    fun listsNotificationsUnderTheirSection() {
        val screen = openScreen(R.id.notificationsFragment)
        screen.waitUntil { screen.text("Race day") != null }
        assertNotNull(screen.text("Earlier"))
        assertNotNull(screen.text("Bag drop"))
    }

    @Test
    fun marksANotificationReadAndUnread() {
        val screen = openScreen(R.id.notificationsFragment)
        screen.waitUntil { screen.text("Race day") != null }
        // Race day is unread: its button marks it read, and then offers to mark it unread.
        val buttons = { screen.texts().filter { it.id == R.id.buttonToggleRead }.map { it.text.toString() } }
        assertEquals(listOf("Mark read", "Mark unread"), buttons())
        // Only the first toggle button is clicked, so the second item stays on Mark unread
        // throughout.
        screen.texts().first { it.id == R.id.buttonToggleRead }.performClick()
        // Once the first item is read, both items are read, so both buttons offer Mark unread.
        screen.waitUntil { buttons() == listOf("Mark unread", "Mark unread") }
        screen.texts().first { it.id == R.id.buttonToggleRead }.performClick()
        screen.waitUntil { buttons() == listOf("Mark read", "Mark unread") }
    }
}
