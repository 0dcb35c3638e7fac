/*
 * A static composition local: changing a provided value recomposes everything under the provider,
 * and unprovided reads give null.
 */
package focus

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localFocus]; it holds nothing unless provided. */
object FocusLocals {
    val localFocus: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
