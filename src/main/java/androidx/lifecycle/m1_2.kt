package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** The name the app's compiled code gives lifecycle's view-model extensions. */
object m1_2 {
    /** The view model's scope (viewModelScope). */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** liveData(context, block). */
    @JvmStatic
    fun <T> l(context: CoroutineContext, block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> = liveData(context, block = block)
}
