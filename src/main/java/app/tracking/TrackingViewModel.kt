/*
 * Supplies the label that TrackingModeBlock emits for a numeric mode.
 */
package app.tracking

import androidx.lifecycle.ViewModel

class TrackingViewModel : ViewModel() {
    /** Mode 0 follows the participant live; any other mode shows the finished result. */
    fun trackingMode(mode: Int): String = if (mode == 0) "live" else "finished"
}
