/*
 * Wraps an array as a list and hands view-model resolution on to Koin's own resolver.
 */
package util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Builds the app's read-only lists; also resolves a view model from a Koin scope. */
object ListFactory {
    /**
     * asList returns a fixed-size view backed by the array, so later writes to the array show
     * through the list.
     */
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    /**
     * Every argument goes straight to Koin's resolver, with null in the key slot between store and
     * extras.
     */
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> resolveViewModel(
        vmClass: KClass<T>,
        store: ViewModelStore,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: ParametersDefinition?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(vmClass, store, null, extras, qualifier, scope, parameters)
}
