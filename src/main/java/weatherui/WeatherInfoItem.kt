/*
 * Compose row that shows a small tinted, optionally rotated icon next to a label drawn in the same
 * colour.
 */
package weatherui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object WeatherInfoItem {
    /** An icon tinted [color] (a packed colour) and turned by [rotation] degrees, then [text]. */
    @Composable
    @JvmStatic
    fun show(iconRes: Int, color: Long, text: String, rotation: Float = 0f) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description, so accessibility reads only the text; size
            // comes before rotate, so the icon turns within its 16 dp box.
            Image(
                painterResource(iconRes),
                null,
                Modifier.size(16.dp).rotate(rotation),
                colorFilter = ColorFilter.tint(Color(color.toULong())),
            )
            // Color(ULong) treats the bits as an already packed Compose colour, not an ARGB int.
            Text(text, Modifier, Color(color.toULong()))
        }
    }
}
