/*
 * Pairs an abstract suspending action handler with a task object that calls it for one action.
 */
package viewmodel

import actions.ViewAction
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A view model that handles its screen's actions one at a time, in its own scope. */
abstract class ActionViewModel : ViewModel() {
    abstract suspend fun onAction(action: ViewAction)
}

/** Runs one action through its view model. */
class ActionDispatchTask(
    val viewModel: ActionViewModel,
    val action: ViewAction,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the view model's onAction returns, so the caller resumes only after the
     * action has been handled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onAction(action)
    }
}
