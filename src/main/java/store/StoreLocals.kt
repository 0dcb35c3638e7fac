/*
 * Provides a static composition local whose default is null, so reading it without a provider
 * gives null.
 */
package store

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The composition local [localStore]; it holds nothing unless provided. */
object StoreLocals {
    val localStore: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
