/*
 * Narrows a MutableLiveData's static type; the same object is returned.
 */
package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object LiveDataHelper {
    /** [mutable] as a LiveData its readers cannot set. */
    fun <T> readOnly(mutable: MutableLiveData<T>): LiveData<T> = mutable
}
