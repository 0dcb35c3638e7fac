/*
 * Declares a composition local for a window, read as null wherever nothing provides one.
 */
package window

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localWindow]; it holds nothing unless provided. */
object WindowLocals {
    val localWindow: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
