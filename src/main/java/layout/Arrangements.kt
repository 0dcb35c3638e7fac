/*
 * Gives Java composable bodies Compose layout values: default start and top arrangements, and
 * padding, width and spacer helpers taking plain float dp, with modifiers wrapped in UiModifier.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeui.UiModifier

object Arrangements {
    @JvmField
    val rowArrangement: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val columnArrangement: Arrangement.Vertical = Arrangement.Top
}

/** Padding, width and spacers in dp, for the Java composable bodies. */
object Spacing {
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): UiModifier =
        UiModifier(modifier.padding(horizontal.dp, vertical.dp))

    /** [defaults] bits 0 to 3 leave start, top, end and bottom at 0. */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier {
        // A set bit zeroes its side: defaults 5, bits 0 and 2, gives start 0 and end 0, with top
        // and bottom as passed.
        fun side(value: Float, bit: Int) = if (defaults and (1 shl bit) != 0) 0.dp else value.dp
        return UiModifier(modifier.padding(side(start, 0), side(top, 1), side(end, 2), side(bottom, 3)))
    }

    @JvmStatic
    fun width(modifier: Modifier, width: Float): UiModifier = UiModifier(modifier.width(width.dp))

    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        // Spacers is package-private Java, so this public method is how code outside the package
        // reaches it.
        Spacers.spacer(modifier, composer)
    }
}
