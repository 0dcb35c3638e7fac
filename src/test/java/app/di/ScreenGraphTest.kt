/*
 * Launches the profile setup activity, reads the setup view model of the first and the second
 * setup fragment through reflection, and checks both are one instance that holds the app graph's
 * profile repository.
 */
package app.di

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.App
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import profilesetup.ProfileSetupViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenGraphTest {
    /**
     * A by-lazy property keeps its Lazy in a field named after it with a $delegate suffix; reading
     * value creates the view model if it is not yet created.
     */
    private fun Fragment.setupViewModel() =
        (javaClass.getDeclaredField("setupViewModel\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value
            as ProfileSetupViewModel

    @Test
    fun setupScreensShareTheirGraphViewModelHoldingTheAppGraph() {
        val activity = Robolectric.buildActivity(ProfileSetupActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.profile_setup_nav_host) as NavHostFragment
        val role = host.childFragmentManager.primaryNavigationFragment!!
        val shared = role.setupViewModel()
        host.navController.navigate(R.id.profileSetupPrivacyFragment)
        // Idling the main looper runs the pending fragment transaction, so the primary navigation
        // fragment is now the privacy screen.
        shadowOf(Looper.getMainLooper()).idle()
        val privacy = host.childFragmentManager.primaryNavigationFragment!!
        assertSame(shared, privacy.setupViewModel())
        val graph = ApplicationProvider.getApplicationContext<App>().singletonComponent
        assertSame(graph.profileRepository.get(), shared.profileRepository)
    }
}
