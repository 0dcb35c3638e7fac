/*
 * Runs a suspend block in the caller's coroutine and returns its result.
 */
package coroutines

object SuspendRunner {
    suspend fun <T> run(block: suspend () -> T): T = block()
}
