/*
 * Lets Java composable bodies show Material text with a modifier and a style, leaving the other
 * Text parameters at their defaults.
 */
package composeui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Texts {
    /** Material text in the given style, for the Java composable bodies. */
    @Composable
    @JvmStatic
    fun text(text: String, modifier: Modifier, style: TextStyle) {
        Text(text, modifier, style = style)
    }
}
