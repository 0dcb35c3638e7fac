/*
 * Thin lifecycle helpers for fragments and view models. They forward to the extensions package's
 * view-binding and one-shot observers, collect a Flow only while an owner is started, and wrap a
 * LiveData in a mediator. None keeps state of its own; each call registers work on the owner or
 * source it is given.
 */
package util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import extensions.OneShot
import extensions.observeEvent
import extensions.viewBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object DensityUtils {
    /** A fragment's view binding, released through [onDestroy] with its view. */
    fun <B : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> B, onDestroy: (B) -> Unit) =
        fragment.viewBinding(bind, onDestroy)

    /** Hands each of [flow]'s values to [collector] while [owner] is started. */
    fun <T> collectEvents(flow: Flow<T>, owner: LifecycleOwner, collector: (T) -> Unit) {
        // The coroutine lives in the owner's lifecycle scope, so it ends when the owner is
        // destroyed.
        owner.lifecycleScope.launch {
            // Collection is cancelled whenever the owner drops below STARTED and begins afresh
            // each time it returns to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { collector(it) } }
        }
    }

    /** Hands each one-shot value of [liveData] to [onEvent] once. */
    fun <T> observeEvent(liveData: LiveData<OneShot<T>>, owner: LifecycleOwner, onEvent: (T) -> Unit) =
        liveData.observeEvent(owner, onEvent)

    /** A mediator that follows [source]'s values. */
    fun <T> toMediator(source: LiveData<T>): MediatorLiveData<T> = MediatorLiveData<T>().apply { addSource(source) { value = it } }
}
