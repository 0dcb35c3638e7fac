/*
 * Provides a static composition local whose default is null, so reading it without a provider
 * gives null.
 */
package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localTheme]; it holds nothing unless provided. */
object ThemeLocals {
    val localTheme: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
