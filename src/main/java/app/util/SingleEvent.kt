/*
 * Wraps LiveData values so that each is consumed once. The mediator wraps every source value anew,
 * and only the first reader of each wrapper gets the value.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** A value of a one-shot event: [getContentIfNotHandled] gives it to the first reader only. */
class SingleEvent<out T>(private val content: T) {
    private var handled = false

    /**
     * Later calls return null, so a null content looks the same as an event that was already
     * handled.
     */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}

/** This LiveData's values, each wrapped as a [SingleEvent]. */
fun <T> LiveData<T>.toSingleEvent(): LiveData<SingleEvent<T>> =
    MediatorLiveData<SingleEvent<T>>().also { events -> events.addSource(this) { events.value = SingleEvent(it) } }
