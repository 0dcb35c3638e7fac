package nu.veldezo.event_core.feature.profile.setup

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileSetupGpsFragmentTest {
    @Test
    fun withNotificationsOffTheStepAsksToEnableThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val fragment = ProfileSetupGpsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = fragment.binding
        assertEquals(activity.getString(R.string.profile_setup_gps_status_notifications_off), binding.titleTextView.text.toString())
        assertEquals(activity.getString(R.string.profile_setup_gps_notifications_off_description), binding.descriptionTextView.text.toString())
        assertEquals(activity.getString(R.string.profile_setup_gps_enable_notifications), binding.actionButton.text.toString())
        assertEquals(activity.getColor(R.color.gps_disabled), binding.iconImageView.imageTintList!!.defaultColor)
        assertEquals(View.VISIBLE, binding.skipButton.visibility)
    }
}
