/*
 * Shares one graphics layer between the drawing modifier and the capture call.
 */
package capture

import androidx.compose.ui.graphics.layer.GraphicsLayer

/** Holds the layer Modifier.capturable records its content into; layer.toImageBitmap() captures it. */
class CaptureController {
    var layer: GraphicsLayer? = null
}
