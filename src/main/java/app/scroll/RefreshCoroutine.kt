/*
 * Runs as a suspend block that ignores its scope: it casts the view model to FollowingViewModel,
 * then brackets the participants repository's syncServerTime between startLoading and
 * finishLoading.
 */
package app.scroll

import app.following.FollowingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A pull-to-refresh run in the view model's scope; kind 1 reloads the followed participants of a
 * [FollowingViewModel] from the backend into the participant table, which its list follows.
 */
class RefreshCoroutine(
    private val viewModel: Any,
    private val continuation: Continuation<Unit>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other view model type fails here with ClassCastException before loading starts.
        val following = viewModel as FollowingViewModel
        following.startLoading()
        following.participantsRepository.syncServerTime()
        following.finishLoading()
    }
}
