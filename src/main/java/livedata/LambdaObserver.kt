/*
 * Adapts a Kotlin function into a LiveData Observer that forwards every value unchanged.
 */
package livedata

import androidx.lifecycle.Observer

/** Kind 20: an observer handing each value to [function]. */
class LambdaObserver(val function: (Any?) -> Unit, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
