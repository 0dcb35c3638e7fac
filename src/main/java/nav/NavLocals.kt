/*
 * Holds a navigation composition local.
 */
package nav

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localNav]; it holds nothing unless provided. */
object NavLocals {
    /**
     * Static, so a new provided value recomposes the whole provided subtree.
     */
    val localNav: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
