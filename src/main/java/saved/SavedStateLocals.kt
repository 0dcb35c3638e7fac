/*
 * Declares a composition local that reads null unless an ancestor provides a value.
 */
package saved

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localOwner]; it holds nothing unless provided. */
object SavedStateLocals {
    /**
     * A static local, so changing the provided value recomposes everything under the provider
     * rather than only the readers.
     */
    val localOwner: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
