/*
 * Lets Java bodies draw a Material Icon with a tint passed as a Long: the bits are reread as
 * Compose's packed ULong colour, the form in which the values in Colors are stored.
 */
@file:JvmName("MaterialIcons")

package icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Material Icon tinted [tint] (a packed colour), for the Java composable bodies. */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
    Icon(painter, contentDescription, modifier, Color(tint.toULong()))
}
