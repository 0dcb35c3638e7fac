package notifications

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import java.time.ZonedDateTime

/**
 * The notifications screen: the user's notifications in RECENT (the last week) and EARLIER sections,
 * loaded a page at a time, each of which can be marked read or unread.
 */
class NotificationsViewModel(
    private val repository: NotificationsRepository,
    val analytics: Analytics,
) : ViewModel() {

    private val loaded = MutableLiveData<List<Notification>>(emptyList())
    val isLoading = MutableLiveData(false)
    private var page = 0
    private var hasMore = true

    /** The list's rows: section headers and notification items. */
    val notifications: LiveData<List<Any>> = loaded.map { list ->
        val weekAgo = ZonedDateTime.now().minusDays(7)
        val (recent, earlier) = list.partition { it.createdAt?.isAfter(weekAgo) ?: false }
        buildList {
            if (recent.isNotEmpty()) add(NotificationHeader.RECENT)
            recent.mapTo(this, ::NotificationItem)
            if (earlier.isNotEmpty()) add(NotificationHeader.EARLIER)
            earlier.mapTo(this, ::NotificationItem)
        }
    }

    /** Loads the first page; [refresh] loads it again even when the list already holds it. */
    fun getUnreadNotifications(refresh: Boolean) {
        if (isLoading.value == true || (!refresh && page > 0)) return
        load(1)
    }

    /** Loads the next page, unless one is loading or the last is in. */
    fun loadMoreNotifications() {
        if (isLoading.value == true || !hasMore || page == 0) return
        load(page + 1)
    }

    private fun load(next: Int) {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val (items, more) = repository.getPage(next)
                loaded.value = if (next == 1) items else loaded.value.orEmpty() + items
                page = next
                hasMore = more
            } catch (e: Exception) {
                // The list stays as it was; a pull to refresh tries again.
            } finally {
                isLoading.value = false
            }
        }
    }

    /** Marks the notification read when it is not yet. */
    fun markNotificationAsRead(id: Long) {
        if (loaded.value.orEmpty().any { it.id == id && !it.read }) readNotification(id)
    }

    fun readNotification(id: Long) = setRead(id, true)

    fun unreadNotification(id: Long) = setRead(id, false)

    private fun setRead(id: Long, read: Boolean) {
        viewModelScope.launch {
            try {
                val updated = repository.setRead(id, read)
                loaded.value = loaded.value.orEmpty().map { if (it.id == id) updated else it }
            } catch (e: Exception) {
                // The row keeps its state.
            }
        }
    }

    /** Shows what the notification links to, if anything. */
    fun openNotification(fragment: Fragment, notification: Notification) {
        val url = notification.url ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
