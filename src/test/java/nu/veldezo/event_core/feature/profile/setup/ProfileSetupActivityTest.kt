/*
 * Walks ProfileSetupActivity's steps under Robolectric against a BackendStandIn started for each
 * test instance. open can sign a user in first, then builds the activity and jumps to a page. It
 * does this through the ProfileSetupViewModel held by the setup graph's back-stack entry, which
 * the screens follow. Each test clicks views, drains the main looper and checks the step shown,
 * UserPreferences and the profile the backend stored. waitFor covers steps that end in a network
 * call.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import java.net.URL
import org.junit.After
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import app.api.UserApi
import app.auth.register.ApiKeyProvider
import app.auth.register.AuthRepository
import app.auth.register.SessionManager
import kotlinx.coroutines.runBlocking
import androidx.navigation.fragment.NavHostFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.App
import main.MainActivity
import main.appViewModelFactory
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.sportid.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import preferences.UserPreferences
import profilesetup.ProfileSetupViewModel

@RunWith(RobolectricTestRunner::class)
class ProfileSetupActivityTest {
    private lateinit var controller: ActivityController<ProfileSetupActivity>
    /**
     * Started while the instance is built; JUnit makes a new instance per test, so each test gets
     * its own backend, which stopBackend closes.
     */
    private val backend = BackendStandIn.start()
    private val activity get() = controller.get()
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.profile_setup_nav_host) as NavHostFragment
    /**
     * Each read returns the fragment shown now, since a click can replace it.
     */
    private val step get() = host.childFragmentManager.primaryNavigationFragment
    /**
     * A ViewModelProvider is made on every read, but with the same owner and class it returns the
     * instance already stored for that back-stack entry.
     */
    private val flow get() = ViewModelProvider(host.navController.getBackStackEntry(R.id.profile_setup_graph), appViewModelFactory(activity))[ProfileSetupViewModel::class.java]

    private fun open(signedIn: Boolean = false, page: Int = 0) {
        // Signing in comes before the activity is built, so the activity starts with the user
        // already saved.
        if (signedIn) signIn()
        controller = Robolectric.buildActivity(ProfileSetupActivity::class.java).setup()
        // Page 0 is the first step, so only later pages need setPageIndex. The tests below open
        // start number at 1, privacy at 2, notifications at 3, GPS at 5 and share profile at 6.
        if (page > 0) flow.setPageIndex(page)
        idle()
    }

    /** Signs a user in as the sign-in service does, through AuthRepository.saveUser. */
    private fun signIn() = App.instance.singletonComponent.run {
        // The repository is built from the app's singleton component, and runBlocking waits for
        // saveUser, so the user exists before the activity is built.
        runBlocking { AuthRepository(ApiKeyProvider(), authApi.get(), retrofit.get().create(UserApi::class.java), SessionManager(), analytics.get()).saveUser(User(1)) }
    }

    @After
    fun stopBackend() {
        backend.close()
        // Clearing BackendStandIn.URL_PROPERTY keeps its value from carrying into later tests in
        // the same JVM.
        System.clearProperty(BackendStandIn.URL_PROPERTY)
    }

    /** The profile as the backend stores it. */
    private fun storedProfile(): Map<*, *> =
        Moshi.Builder().build().adapter(Map::class.java).fromJson(URL("${backend.url}api/v1/profile").readText())!!

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 30 seconds, measured with nanoTime. Each round drains the looper before
        // checking, then sleeps 20 ms so background work can run.
        val deadline = System.nanoTime() + 30_000_000_000L
        while (System.nanoTime() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun app() = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The looper is drained after the click so its effects are applied before the next assertion.
     */
    private fun click(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { idle() }

    @Test
    fun roleNextStaysOffUntilAPickThenSavesAndMovesOn() {
        open()
        assertFalse(activity.findViewById<Button>(R.id.nextButton)!!.isEnabled)
        // Picking first and then third leaves only third checked, so the toggles act as one
        // choice.
        click(R.id.first)
        click(R.id.third)
        assertFalse(activity.findViewById<RoleToggle>(R.id.first)!!.isChecked)
        assertTrue(activity.findViewById<RoleToggle>(R.id.third)!!.isChecked)
        assertTrue(activity.findViewById<Button>(R.id.nextButton)!!.isEnabled)
        click(R.id.nextButton)
        // Third is stored as VOLUNTEER, and Next moves on to the start-number step.
        assertEquals(ProfileRole.VOLUNTEER, UserPreferences.profileRole())
        assertTrue(step is ProfileSetupStartNumberFragment)
    }

    @Test
    fun startNumberShakesOnAnInvalidNumberStoresAValidOneAndGoesBack() {
        open(page = 1)
        val input = activity.findViewById<EditText>(R.id.inputEditText)!!
        input.setText("12-#")
        activity.findViewById<android.view.View>(R.id.connectButton)!!.performClick()
        // The click is not followed by idle, so the shake animation is checked while it is still
        // set; the step stays put.
        assertNotNull(input.animation)
        idle()
        assertTrue(step is ProfileSetupStartNumberFragment)
        input.setText("a123")
        click(R.id.connectButton)
        // a123 is accepted and stored upper-cased as A123 under participant.startNumber. The save
        // goes over the network, so waitFor polls until the privacy step appears.
        waitFor { step is ProfileSetupPrivacyFragment }
        assertEquals("A123", (storedProfile()["participant"] as Map<*, *>)["startNumber"])
        flow.setPageIndex(1); idle()
        click(R.id.skipButton)
        // From page 1, skip returns to the role step.
        assertTrue(step is ProfileSetupRoleFragment)
    }

    @Test
    fun privacySkipsOrStoresAPrivateProfile() {
        open(page = 2)
        click(R.id.publicButton)
        assertTrue(step is ProfileSetupNotificationsFragment)
        // Public moves on at once and leaves the profile non-private in UserPreferences.
        assertFalse(UserPreferences.isProfilePrivate())
        flow.setPageIndex(2); idle()
        click(R.id.privateButton)
        assertTrue(UserPreferences.isProfilePrivate())
        assertTrue(step is ProfileSetupNotificationsFragment)
        // Private is stored locally at once, while visibility PRIVATE reaches the backend later,
        // so only the backend value is polled.
        waitFor { storedProfile()["visibility"] == "PRIVATE" }
    }

    @Test
    fun notificationRowsFollowTheSystemChannels() {
        val manager = app().getSystemService(NotificationManager::class.java)!!
        // The channels are created before open so the rows can read them: the default importance
        // shows general as on, and IMPORTANCE_NONE shows live tracking as off.
        manager.createNotificationChannel(NotificationChannel("general", "General", NotificationManager.IMPORTANCE_DEFAULT))
        manager.createNotificationChannel(NotificationChannel("live_tracking", "Live", NotificationManager.IMPORTANCE_NONE))
        open(page = 3)
        val general = activity.findViewById<android.view.View>(R.id.generalRow)!!.findViewById<SwitchCompat>(R.id.toggle)!!
        val live = activity.findViewById<android.view.View>(R.id.liveTrackingRow)!!.findViewById<SwitchCompat>(R.id.toggle)!!
        assertTrue(general.isChecked)
        assertFalse(live.isChecked)
        shadowOf(manager).setNotificationsEnabled(false)
        // After notifications are turned off globally, a pause and resume makes the screen read
        // the system state again, and the general row follows it.
        controller.pause().resume(); idle()
        assertFalse(general.isChecked)
        assertEquals("Next", activity.findViewById<Button>(R.id.nextButton)!!.text)
    }

    @Test
    fun liveTrackingLeadsToTheGpsStepWhichShowsItsStatesAndFinishesAsTheLastStep() {
        val notifications = shadowOf(app().getSystemService(NotificationManager::class.java)!!)
        val location = shadowOf(app().getSystemService(LocationManager::class.java)!!)
        // Notifications are off before open, so the GPS step first shows the notifications-off
        // status.
        notifications.setNotificationsEnabled(false)
        open(page = 4)
        click(R.id.nextButton)
        assertTrue(step is ProfileSetupGpsFragment)
        val status = activity.findViewById<TextView>(R.id.gpsStatus)!!
        assertEquals(activity.getString(R.string.profile_setup_gps_status_notifications_off), status.text.toString())
        notifications.setNotificationsEnabled(true)
        location.setLocationEnabled(false)
        // With notifications on but location off, the status reads GPS off; after the next pause
        // and resume with both on, it reads enabled.
        controller.pause().resume(); idle()
        assertEquals(activity.getString(R.string.profile_setup_gps_status_gps_off), status.text.toString())
        location.setLocationEnabled(true)
        controller.pause().resume(); idle()
        assertEquals(activity.getString(R.string.profile_setup_gps_status_enabled), status.text.toString())
        // Without a signed-in user, the GPS step is the last one: its button reads Go to profile,
        // skip is hidden, and pressing it finishes without starting another activity.
        assertEquals("Go to profile", activity.findViewById<Button>(R.id.enableGpsButton)!!.text.toString())
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.skipButton)!!.visibility)
        click(R.id.enableGpsButton)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aUserSavedByTheSignInIsSignedInAndSharesTheProfileAfterTheGpsStep() {
        open(signedIn = true, page = 5)
        // When signed in, the GPS step is not final, because the share-profile step follows it.
        assertFalse(activity.isFinalStep)
        click(R.id.skipButton)
        assertTrue(step is ProfileSetupShareProfileFragment)
    }

    @Test
    fun shareProfileTellsPrivateOrPublicAndFinishOpensTheApp() {
        open(signedIn = true, page = 6)
        assertEquals(activity.getString(R.string.profile_setup_share_profile_public_description), activity.findViewById<TextView>(R.id.description)!!.text)
        UserPreferences.setProfilePrivate(true)
        UserPreferences.setProfileRole(ProfileRole.SUPPORTER)
        // open builds a new activity, so the controller and the views read below belong to the
        // second one, which shows the private text.
        open(signedIn = true, page = 6)
        assertEquals(activity.getString(R.string.profile_setup_share_profile_private_description), activity.findViewById<TextView>(R.id.description)!!.text)
        click(R.id.nextButton)
        waitFor { activity.isFinishing }
        // Next stores the role in the backend's eventSettings and starts MainActivity while
        // finishing.
        assertEquals("SUPPORTER", (storedProfile()["eventSettings"] as Map<*, *>)["role"])
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPublicProfileSharesAndTheShareEndsTheSetup() {
        open(signedIn = true, page = 6)
        assertTrue(activity.findViewById<Button>(R.id.third)!!.isShown)
        click(R.id.third)
        // On a public profile the share button is shown; pressing it opens the system chooser, and
        // then the setup ends.
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        waitFor { activity.isFinishing }
    }

    @Test
    fun flowMovesNextAndBackWithTheSteps() {
        open()
        flow.nextScreen(); idle()
        assertTrue(step is ProfileSetupStartNumberFragment)
        flow.nextStep(); idle()
        assertTrue(step is ProfileSetupPrivacyFragment)
        flow.previousStep(); idle()
        assertTrue(step is ProfileSetupStartNumberFragment)
        // nextScreen and nextStep both move forward one step, while previousStep and the back
        // button both move back one.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(step is ProfileSetupRoleFragment)
        // pageIndex follows the step shown, so it is 0 again on the role step.
        assertEquals(0, flow.pageIndex.value)
        assertFalse(activity.isFinalStep)
        // finishSetup ends the activity even from the first step, which is not the final one.
        flow.finishSetup(); idle()
        assertTrue(activity.isFinishing)
    }
}
