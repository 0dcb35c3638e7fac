package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** The name the app's compiled code gives lifecycle's view-model extensions. */
object m1_2 {
    /** The view model's scope (viewModelScope). */
    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
