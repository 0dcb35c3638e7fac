/*
 * Applies symmetric dp padding for Java callers, where a set bit zeroes that axis: defaults 3
 * gives no padding, and defaults 2 keeps only the horizontal.
 */
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingDefaults {
    /** Horizontal and vertical padding in dp; one whose bit is set in [defaults] (1 horizontal, 2 vertical) is 0. */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )
}
