// Stand-in for Compose's canvas conversion: the drawing context's canvas already is the Android one.
package graphics

import android.graphics.Canvas

object CanvasConversions {
    /**
     * Returns its argument; Compose's nativeCanvas unwraps a Compose Canvas.
     */
    fun nativeCanvas(canvas: Canvas): Canvas = canvas
}
