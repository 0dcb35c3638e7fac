/*
 * Binds the live-tracking row of the notifications setup screen from a map of channel states each
 * time it is invoked.
 */
package callbacks

import android.view.View
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupNotificationsBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

/** Binds the live-tracking setting row of [notifications] from the channel [states]; a missing state shows on. */
class ViewCallback(
    val fragment: ProfileSetupNotificationsFragment,
    val notifications: FragmentProfileSetupNotificationsBinding,
    val states: Map<String, *>,
    val kind: Int,
) : (View) -> Any? {
    override fun invoke(row: View): Any? {
        ProfileSetupNotificationsFragment.bindSettingRow(
            notifications.liveTrackingRow, R.string.profile_setup_notifications_live_tracking, false,
            states["live_tracking"] as Boolean? ?: true
        )
        // Returns Unit to fit the (View) -> Any? type.
        return Unit
    }
}
