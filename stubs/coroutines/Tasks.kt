// Stand-ins for the kotlinx.coroutines job and launch helpers the compiled code calls.
package coroutines

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias CompletableTask = CompletableJob
typealias DeferredTask = CompletableJob
typealias DisposableTask = DisposableHandle
typealias ChildTask = Job

/** A job's failure, as a completion value. */
class FailedResult(val cause: Throwable, val handled: Boolean)


object CoroutineHelpers {
    /** launch with defaults: bit 1 of [defaults] drops [context], bit 2 drops [start]. */
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend (CoroutineScope) -> Any?,
        defaults: Int,
    ): Job = scope.launch(
        if (defaults and 1 != 0) EmptyCoroutineContext else context!!,
        if (defaults and 2 != 0) CoroutineStart.DEFAULT else start!!,
    ) { block(this) }

    fun cancellationException(message: String, cause: Throwable?): CancellationException =
        CancellationException(message, cause)
}
