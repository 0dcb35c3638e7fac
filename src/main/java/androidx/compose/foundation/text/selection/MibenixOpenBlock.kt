/*
 * A suspend function object: invoking it in a coroutine calls SettingsViewModel.setMibenixOpen
 * with the stored flag, and it completes when that call returns.
 */
package androidx.compose.foundation.text.selection

import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 4: the fan-hub settings' open (true) or close (false) of the user's fan hub. */
class MibenixOpenBlock(val viewModel: SettingsViewModel, val open: Boolean, val completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setMibenixOpen(open)
    }
}
