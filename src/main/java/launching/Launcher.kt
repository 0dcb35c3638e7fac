/*
 * Bridges hand-written continuation code to coroutines: withScope opens coroutineScope and gives
 * the callback the scope and a continuation it may resume later, and launch starts a child of a
 * scope.
 */
package launching

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** A coroutine scope as coroutine bodies receive it. */
class LaunchScope(scope: CoroutineScope) : CoroutineScope by scope

/** coroutineScope and launch for callers that pass continuations by hand. */
object Launcher {
    private class Wrapped(c: kotlin.coroutines.Continuation<Any?>) :
        kotlin.coroutines.Continuation<Any?> by c, continuations.Continuation, coroutines.Continuation

    /**
     * An object that already has the app type is returned as is; any other is wrapped, delegating
     * all calls to it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun wrap(c: kotlin.coroutines.Continuation<*>): continuations.Continuation =
        c as? continuations.Continuation ?: Wrapped(c as kotlin.coroutines.Continuation<Any?>)

    /** Runs [block] in a new scope that completes when its children do. */
    @JvmStatic
    fun withScope(block: Function2<Any?, Any?, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            coroutineScope {
                val scope = LaunchScope(this)
                // block either returns COROUTINE_SUSPENDED and resumes the wrapped continuation
                // later, or returns its result directly, which ends the scope's own body.
                suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, wrap(it)) }
            }
        }
        // Returns COROUTINE_SUSPENDED while the body waits, or its result when it finished without
        // suspending.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launch(scope: LaunchScope, context: Any?, start: Any?, block: Any, flags: Int): Job =
        scope.launch { (block as suspend (LaunchScope) -> Any?)(LaunchScope(this)) }
}
