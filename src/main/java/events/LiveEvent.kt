/*
 * One pending flag gates every observer. The first observer to see a new value clears the flag, so
 * with several observers only one receives each value.
 */
package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** A LiveData for events: each value set reaches its observer once, not again when the observer comes back. */
class LiveEvent<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag is raised before dispatch, so the wrapped observers see it while the value is
        // delivered.
        pending = true
        super.setValue(value)
    }
}
