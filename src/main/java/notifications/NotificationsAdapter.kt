/*
 * RecyclerView adapter over mixed header and notification rows. A row's layout id is its view
 * type, and each item's toggle button takes its label and callback from the item's read flag.
 * setData replaces the whole list, so a change to the read flag shows only after the caller passes
 * a new list.
 */
package notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.feature.notifications.NotificationHeader

/**
 * The notifications list: [NotificationHeader] section rows and [NotificationItem] rows, unread ones
 * in bold. A row's click goes to [onClick], its button to [onRead] or [onUnread].
 */
class NotificationsAdapter(
    private val onClick: (NotificationItem) -> Unit,
    private val onRead: (NotificationItem) -> Unit,
    private val onUnread: (NotificationItem) -> Unit,
) : RecyclerView.Adapter<NotificationsAdapter.Holder>() {

    /**
     * Rows of any other type get the item layout and bind nothing.
     */
    private var rows: List<Any> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setData(list: List<Any>) {
        rows = list
        // Rebinds every row with no diffing or change animation.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * The layout id is the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int) =
        if (rows[position] is NotificationHeader) R.layout.item_notification_header else R.layout.item_notification

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val view = holder.itemView
        // A header layout's root must be a TextView, or the cast throws.
        when (val row = rows[position]) {
            is NotificationHeader -> (view as TextView).setText(row.textRes)
            is NotificationItem -> {
                val notification = row.notification
                view.requireViewById<TextView>(R.id.textNotificationTitle).apply {
                    text = notification.title
                    // Both weights are set on every bind because holders are reused across rows.
                    setTypeface(null, if (notification.read) Typeface.NORMAL else Typeface.BOLD)
                }
                view.requireViewById<TextView>(R.id.textNotificationBody).text = notification.body
                view.requireViewById<Button>(R.id.buttonToggleRead).apply {
                    setText(if (notification.read) R.string.notification_mark_unread else R.string.notification_mark_read)
                    // Uses the read flag captured at bind time, which matches the label shown.
                    setOnClickListener { if (notification.read) onUnread(row) else onRead(row) }
                }
                view.setOnClickListener { onClick(row) }
            }
        }
    }
}
