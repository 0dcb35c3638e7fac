/*
 * A static composition local passes untyped content down the tree. Changing a value that a
 * provider supplies recomposes everything under that provider.
 */
package content

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localContent]; it holds nothing unless provided. */
object ContentLocals {
    val localContent: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
