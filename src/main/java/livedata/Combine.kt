/*
 * Merges two LiveData streams into one pair stream, pairing each new value with the other's
 * latest.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** The latest values of [a] and [b] as a pair, emitted whenever either changes. */
fun <A, B> combine(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> = MediatorLiveData<Pair<A?, B?>>().apply {
    addSource(a) { value = it to b.value }
    addSource(b) { value = a.value to it }
}
