/*
 * Declares a composition local for a view, read as null wherever nothing provides one.
 */
package window

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localView]; it holds nothing unless provided. */
object ViewLocals {
    val localView: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
