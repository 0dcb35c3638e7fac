/*
 * For Java callers: the float becomes dp, so 8f pads every side by 8.dp.
 */
package layout

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddingModifiers {
    /** The same padding, in dp, on all sides. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
