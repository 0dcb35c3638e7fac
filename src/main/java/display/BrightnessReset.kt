/*
 * Returned from a DisposableEffect, so dispose runs when the effect leaves the composition or its
 * keys change.
 */
package display

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/** Puts the window's brightness back to [original] when the screen that raised it goes away. */
class BrightnessReset(val activity: Activity?, val original: Float) : DisposableEffectResult {
    override fun dispose() {
        // With no activity there is no window to restore.
        val window = activity?.window ?: return
        // Assigning attributes back is what makes the window apply the change. Changing the
        // returned object alone does not.
        window.attributes = window.attributes.apply { screenBrightness = original }
    }
}
