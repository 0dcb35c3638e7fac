/*
 * A click listener whose kind picks the action. Kind 17, for the GPS step, opens the system
 * settings for notifications or location, or else clicks the skip button.
 */
package clicks

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import profilesetup.GpsStatusStates

/** A click listener chosen by [kind] over a state and a screen. */
class IndexedClickListener(val kind: Int, val state: Any?, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 17 throws IllegalArgumentException naming the kind.
        when (kind) {
            // The GPS step's button: open the settings of what is off, else go on as skip does.
            17 -> {
                val fragment = target as Fragment
                when (state) {
                    // The package extra tells the notification settings screen which app to show.
                    GpsStatusStates.notificationsOff -> fragment.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName),
                    )
                    GpsStatusStates.gpsOff -> fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    else -> fragment.requireView().findViewById<View>(R.id.skipButton)?.performClick()
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
