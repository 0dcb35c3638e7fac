/*
 * Each colour is stored as Compose's packed ULong value held in a Long; icon() in MaterialIcons
 * rebuilds it with Color(tint.toULong()).
 */
package graphics

import androidx.compose.ui.graphics.Color

/** Colours of the Compose screens, as packed colour values. */
object Colors {
    @JvmField
    val activeColor: Long = Color(0xFF1E88E5).value.toLong()

    @JvmField
    val inactiveColor: Long = Color(0xFF757575).value.toLong()

    @JvmField
    val ICON_TINT: Long = Color(0xFF212121).value.toLong()
}
