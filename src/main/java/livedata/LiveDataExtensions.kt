/*
 * Debounces a LiveData: each source value restarts a delayed coroutine, and only one that is not
 * cancelled publishes.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LiveDataExtensions {
    /** [source]'s values, each passed on once [millis] have gone by without a newer one. */
    fun <T> debounce(source: LiveData<T>, scope: CoroutineScope, millis: Long): LiveData<T> {
        val debounced = MediatorLiveData<T>()
        // The one job still waiting; each new value cancels it first.
        var pending: Job? = null
        // Values arrive only while the result is being observed.
        debounced.addSource(source) { value ->
            pending?.cancel()
            pending = scope.launch {
                delay(millis)
                debounced.value = value
            }
        }
        return debounced
    }
}
