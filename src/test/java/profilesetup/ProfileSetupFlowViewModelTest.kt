/*
 * Tests how ProfileSetupFlowViewModel picks the GPS step's state from whether notifications and
 * GPS are on, and from whether the step is the last page. state builds a fresh view model from a
 * SavedStateHandle holding extra_is_last_page. It observes combinedState forever, sets both inputs
 * and returns the last value seen.
 */
package profilesetup

import androidx.lifecycle.SavedStateHandle
import com.mylaps.eventapp.londonlandmarkshalf.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSetupFlowViewModelTest {
    private fun state(notifications: Boolean, gps: Boolean, lastPage: Boolean = false): GpsStepState {
        val viewModel = ProfileSetupFlowViewModel(SavedStateHandle(mapOf("extra_is_last_page" to lastPage)))
        var shown: Any? = null
        // observeForever makes the LiveData active, so each new state is delivered to shown as
        // soon as an input is set.
        viewModel.combinedState.observeForever { shown = it }
        viewModel.notificationsEnabled.value = notifications
        viewModel.gpsEnabled.value = gps
        // The cast throws if nothing was delivered, so a missing state fails the test instead of
        // giving null.
        return shown as GpsStepState
    }

    @Test
    fun notificationsOffWinsOverGpsOff() {
        // assertSame: the notifications-off state is one shared object, returned whatever the GPS
        // input is.
        assertSame(GpsStatusStates.notificationsOff, state(notifications = false, gps = false))
        assertSame(GpsStatusStates.notificationsOff, state(notifications = false, gps = true))
    }

    @Test
    fun gpsOffAsksToEnableGps() {
        val state = state(notifications = true, gps = false)
        assertEquals(R.string.profile_setup_gps_enable_gps, state.buttonText)
        assertEquals(R.color.gps_disabled, state.tintColor)
    }

    @Test
    fun allSetShowsEnabledStateAndNextOrProfileButton() {
        val state = state(notifications = true, gps = true)
        assertEquals(R.string.profile_setup_gps_status_enabled, state.title)
        assertEquals(R.string.profile_setup_gps_all_set_up_description, state.description)
        assertEquals(R.color.gps_enabled, state.tintColor)
        assertEquals(R.string.general_next, state.buttonText)
        // The last-page flag changes the button from Next to Go to profile.
        assertEquals(R.string.profile_setup_gps_go_to_profile, state(notifications = true, gps = true, lastPage = true).buttonText)
    }
}
