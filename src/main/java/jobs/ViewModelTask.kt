/*
 * A suspend function object run with a coroutine scope: kind 7 calls the search view model's
 * loadDefault, and any other kind throws IllegalArgumentException naming it.
 */
package jobs

import kotlinx.coroutines.CoroutineScope
import search.SearchViewModel
import kotlin.coroutines.Continuation

/** A view model's background job, chosen by [kind]; kind 7 loads a search screen's unfiltered list. */
class ViewModelTask(
    val viewModel: Any,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> (viewModel as SearchViewModel).loadDefault()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
