/*
 * The one-shot state lives in each OneShot value, not in the LiveData, so every observer shares it
 * and whichever takes first gets the content.
 */
package extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/** A value a LiveData hands out once: [take] gives it the first time and null after that. */
class OneShot<out T>(private val content: T) {
    private var taken = false

    /**
     * Two calls on one OneShot give the content, then null. A null content looks the same as one
     * already taken.
     */
    fun take(): T? = if (taken) null else content.also { taken = true }
}

/** Observes one-shot values: [onEvent] runs once per value, not again for an observer that comes back. */
fun <T> LiveData<OneShot<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) =
    observe(owner) { event -> event?.take()?.let(onEvent) }
