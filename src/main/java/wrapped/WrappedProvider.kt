/*
 * Returns the same ScopedProvider instance it was built with on every call.
 */
package wrapped

import shortcuts.ScopedProvider

/** Hands on the screen analytics it wraps (app.di.SwitchingFactory id 1). */
class WrappedProvider(val func: ScopedProvider) : () -> ScopedProvider {
    override fun invoke(): ScopedProvider = func
}
