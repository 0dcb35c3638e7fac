/*
 * Pairs two LiveData streams into one, as the top-level combine does.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object LiveDataUtils {
    /** The latest values of [first] and [second] as a pair, sent again whenever either changes. */
    fun <A, B> combine(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
        MediatorLiveData<Pair<A?, B?>>().apply {
            // Until second has a value, pairs carry null on that side.
            addSource(first) { value = it to second.value }
            addSource(second) { value = first.value to it }
        }
}
