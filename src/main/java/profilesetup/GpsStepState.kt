/*
 * Describes what the GPS setup step shows as four resource ids: a title, a description, an icon
 * tint and a button label. GpsStatusStates provides fixed instances for the two blocked cases, one
 * where notifications are off and one where GPS is off. GpsStepDoneState has the same fields but
 * is its own subclass, so the finished state can be told apart by its type.
 */
package profilesetup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.londonlandmarkshalf.R

/** What the GPS step shows: its status, the colour of its signal icons, its description and button text. */
open class GpsStepState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @ColorRes val tintColor: Int,
    @StringRes val buttonText: Int,
)

/** The GPS step once notifications and GPS are on: nothing is left to skip. */
class GpsStepDoneState(title: Int, description: Int, tintColor: Int, buttonText: Int) :
    GpsStepState(title, description, tintColor, buttonText)

/** The GPS step's states while notifications or GPS are still off. */
object GpsStatusStates {
    /**
     * Both blocked states use the gps_disabled tint. They differ only in their texts.
     */
    val notificationsOff = GpsStepState(
        R.string.profile_setup_gps_status_notifications_off,
        R.string.profile_setup_gps_notifications_off_description,
        R.color.gps_disabled,
        R.string.profile_setup_gps_enable_notifications,
    )
    val gpsOff = GpsStepState(
        R.string.profile_setup_gps_status_gps_off,
        R.string.profile_setup_gps_gps_off_description,
        R.color.gps_disabled,
        R.string.profile_setup_gps_enable_gps,
    )
}
