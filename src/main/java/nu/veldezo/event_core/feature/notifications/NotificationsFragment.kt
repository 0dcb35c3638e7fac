/*
 * Screen listing the user's notifications. A view model's notification list and loading flag drive
 * the adapter and the pull-to-refresh spinner. A first fetch runs when the view is created with a
 * false flag, pull-to-refresh fetches again with a true flag, and scrolling to the bottom asks for
 * more. Tapping an item marks it read and then opens it, while two other item actions mark it read
 * or unread. Window insets pad the root for the status bar and the list for the navigation bar.
 */
package nu.veldezo.event_core.feature.notifications

import analytics.EventProperties
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import kotlinx.coroutines.launch
import notifications.NotificationsAdapter
import notifications.NotificationsViewModel
import nu.veldezo.event_core.databinding.FragmentNotificationsBinding
import tracking.TrackingEvent
import util.lazyHelper

/**
 * Shows a list of the user's notifications.
 */
@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    /**
     * The block clears the list's adapter. That adapter is a fragment field, so it is reused
     * across view recreations.
     */
    private val binding by viewBinding(FragmentNotificationsBinding::bind) {
        it.recyclerNotifications.adapter = null
    }
    private val viewModel by viewModels<NotificationsViewModel>()
    private val helper by lazyHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(TrackingEvent("notifications_view", EventProperties()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerNotifications) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.buttonBack.setOnClickListener { requireActivity().onBackPressed() }

        binding.swipeRefresh.setOnRefreshListener { viewModel.getUnreadNotifications(true) }

        // Loads more notifications once the end of the list is reached
        binding.recyclerNotifications.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the list can scroll no further down.
                // Because onScrolled fires on each scroll step, loadMoreNotifications may be
                // called several times in a row at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMoreNotifications()
                }
            }
        })

        binding.recyclerNotifications.adapter = notificationsAdapter

        viewModel.notifications.observe(viewLifecycleOwner) {
            notificationsAdapter.setData(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }

        lifecycleScope.launch {
            viewModel.getUnreadNotifications(false)
        }
    }

    /**
     * Declared after onViewCreated but created with the fragment, so one adapter serves every
     * view. The first callback handles a tap by marking the item read before opening it.
     */
    private val notificationsAdapter = NotificationsAdapter(
        { item ->
            viewModel.markNotificationAsRead(item.notification.id)
            viewModel.openNotification(this, item.notification)
        },
        { item -> viewModel.readNotification(item.notification.id) },
        { item -> viewModel.unreadNotification(item.notification.id) },
    )
}
