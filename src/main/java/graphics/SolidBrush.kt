/*
 * fromArgb reads a 32-bit ARGB int, alpha in the top byte.
 */
package graphics

import androidx.compose.ui.graphics.Color

/** A brush of one colour. */
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

/** Colours from their packed values. */
object ColorMath {
    fun fromArgb(argb: Int): Color = Color(argb)
}
