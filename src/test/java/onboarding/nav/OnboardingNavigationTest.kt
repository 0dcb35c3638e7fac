/*
 * Checks where the onboarding anonymous-name screen leads. openNameScreen builds MainActivity,
 * navigates into the onboarding graph with a returnToPrevious argument, and returns the
 * NavController together with the fragment shown. Each test clicks a button on the fragment and
 * reads the controller's current destination. With returnToPrevious false, continue opens the
 * timeline with event_id -1; with it true, continue goes back to the create-profile screen.
 */
package onboarding.nav

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.MainActivity
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnboardingNavigationTest {
    /** Opens the anonymous-name screen from the launcher, as the onboarding flow does. */
    private fun openNameScreen(returnToPrevious: Boolean): Pair<NavController, OnboardingAnonymousNameFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // navigate pushes the graph on top of the start destination, which stays on the back
        // stack; returnToPrevious leads back there.
        host.navController.navigate(R.id.onboarding_graph, bundleOf("returnToPrevious" to returnToPrevious))
        // Draining the main looper lets the fragment transaction complete, so
        // primaryNavigationFragment is the name screen when it is read.
        ShadowLooper.idleMainLooper()
        return host.navController to host.childFragmentManager.primaryNavigationFragment as OnboardingAnonymousNameFragment
    }

    /**
     * Finds the view by id inside the fragment's own view, so a test can click any button on it.
     */
    private fun OnboardingAnonymousNameFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun profileButtonOpensTheProfile() {
        val (nav, fragment) = openNameScreen(false)
        fragment.click(R.id.profileButton)
        assertEquals(R.id.profileFragment, nav.currentDestination!!.id)
    }

    @Test
    fun continueButtonOpensTheTimelineWithNoEvent() {
        val (nav, fragment) = openNameScreen(false)
        fragment.click(R.id.continueButton)
        assertEquals(R.id.timelineFragment, nav.currentDestination!!.id)
        assertEquals(-1L, nav.currentBackStackEntry!!.arguments!!.getLong("event_id"))
        // ToTimelineAction's actionId must equal the action id from the navigation graph, which
        // ties the class to that action.
        assertEquals(R.id.action_onboardingAnonymousNameFragment_to_timeline, ToTimelineAction().actionId)
    }

    @Test
    fun returnToPreviousGoesBack() {
        val (nav, fragment) = openNameScreen(true)
        fragment.click(R.id.continueButton)
        assertEquals(R.id.onboardingCreateProfileFragment, nav.currentDestination!!.id)
    }
}
