/*
 * Makes content capturable by drawing it through a graphics layer.
 */
package capturing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.layer.drawLayer
import capture.CaptureController

object CaptureModifiers {
    /** Draws the content through a layer that [controller] holds, so it can be captured. */
    @JvmStatic
    fun capturable(modifier: Modifier, controller: CaptureController): Modifier = modifier.drawWithCache {
        val layer = obtainGraphicsLayer()
        // The layer is set in the cache block, so the controller holds null until drawing has been
        // set up and then holds the current layer.
        controller.layer = layer
        onDrawWithContent {
            layer.record { this@onDrawWithContent.drawContent() }
            drawLayer(layer)
        }
    }
}
