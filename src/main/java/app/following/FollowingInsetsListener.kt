/*
 * Handles two events of the following screen. It applies window insets as margins on the content
 * container, and it starts a view-model refresh when the pull-to-refresh gesture fires.
 */
package app.following

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.viewModelScope
import app.scroll.RefreshCoroutine
import nu.veldezo.event_core.feature.following.FollowingFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

class FollowingInsetsListener(val fragment: FollowingFragment) : OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {

        val bars = windowInsetsCompat.getInsets(519)

        val container = fragment.binding.content
        // Only the left, right and top margins are set; the bottom margin keeps whatever value it
        // already has.
        container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = bars.left
            rightMargin = bars.right
            topMargin = bars.top
        }
        // The insets are returned unchanged, so children still receive them.
        return windowInsetsCompat
    }

    override fun onRefresh() {
        val viewModel = fragment.viewModel
        // The refresh is launched in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch(block = RefreshCoroutine(viewModel, null, 1))
    }
}
