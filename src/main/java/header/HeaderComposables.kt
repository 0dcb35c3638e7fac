/*
 * Draws a Text faded by Modifier.alpha, from 0 invisible to 1 opaque; at 0 it still takes its
 * layout space.
 */
package header

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object HeaderComposables {
    /** [text] drawn at [alpha]. */
    @Composable
    @JvmStatic
    fun headerText(text: String, alpha: Float) {
        Text(text, Modifier.alpha(alpha))
    }
}
