/*
 * Defines a search view model contract and a task that runs one query through it.
 */
package search

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/** A search screen's view model: the running search, a query search and the unfiltered list. */
abstract class SearchViewModel : ViewModel() {
    /**
     * The running search's Job. It stays null until one is assigned.
     */
    var searchJob: Job? = null

    abstract suspend fun search(query: String)

    abstract suspend fun loadDefault()
}

/** Searches [query] through its view model. */
class SearchTask(
    val viewModel: SearchViewModel,
    val query: String,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every run searches the same query fixed at construction, and the scope parameter is not
     * read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(query)
    }
}
