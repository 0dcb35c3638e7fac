/*
 * Static composition local of any type, defaulting to null; changing a provided value recomposes
 * everything under the provider.
 */
package layout

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localLayout]; it holds nothing unless provided. */
object LayoutLocals {
    val localLayout: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
