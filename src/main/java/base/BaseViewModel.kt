/*
 * Gives view models a loading flag, exposed read-only and set by startLoading and finishLoading.
 */
package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base class of the app's plain view models. */
abstract class BaseViewModel : ViewModel() {
    private val _loading = MutableLiveData(false)

    /** True while a load the screen shows (a refresh) runs. */
    val loading: LiveData<Boolean> = _loading

    fun startLoading() {
        // LiveData.setValue must run on the main thread; a call from another thread throws.
        _loading.value = true
    }

    fun finishLoading() {
        _loading.value = false
    }
}
