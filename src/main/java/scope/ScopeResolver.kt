/*
 * Finds the Koin scope attached to an Android component.
 */
package scope

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope of an Android component. */
object ScopeResolver {
    /**
     * getKoinScope is marked as an internal Koin API and therefore needs this opt-in.
     */
    @OptIn(KoinInternalApi::class)
    fun getScope(component: ComponentCallbacks): Scope = component.getKoinScope()
}
