/*
 * Checks how MainActivity starts. Without a backend it opens on the create-profile onboarding
 * screen, and its close button finishes the activity. With BackendStandIn running, the configured
 * event, City Half Marathon with id 1, becomes current in both EventState and EventHolder.
 */
package main

import android.widget.ImageButton
import app.event.EventState
import backend.BackendStandIn
import event.EventHolder
import androidx.fragment.app.FragmentContainerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import testing.runUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsOnCreateProfileAndCloseLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is OnboardingCreateProfileFragment)
        activity.findViewById<ImageButton>(R.id.buttonClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startMakesTheConfiguredEventCurrent() = BackendStandIn.start().use {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The event arrives asynchronously, so runUntil keeps checking for it; its boolean result
        // is asserted, so a timeout fails the test instead of passing silently.
        assertTrue(runUntil { EventState.event.value?.name == "City Half Marathon" })
        assertEquals(1L, EventHolder.currentEventId())
    }
}
