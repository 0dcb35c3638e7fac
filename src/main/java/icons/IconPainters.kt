/*
 * Supplies a Painter with a 48 by 48 pixel intrinsic size whose onDraw fills a black circle,
 * centred, of radius half the smaller side of the draw area.
 */
package icons

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object IconPainters {
    /** The button icon: a plain placeholder disc. */
    @JvmStatic
    fun painter(): Painter = object : Painter() {
        override val intrinsicSize: Size = Size(48f, 48f)

        override fun DrawScope.onDraw() {
            drawCircle(Color.Black)
        }
    }
}
