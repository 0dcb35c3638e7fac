/*
 * Shows a list of FanhubSetting rows, each with a title and a button. submitData swaps the whole
 * list and rebinds every row, and a button click passes that row's action to onAction.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.FanhubSetting
import com.mylaps.eventapp.londonlandmarkshalf.R

/** The fan-hub settings rows; a row's button hands its action to [onAction]. */
class FanhubSettingAdapter : RecyclerView.Adapter<FanhubSettingAdapter.Holder>() {
    /**
     * Read when a click happens, so it can be set after the rows are bound. While it is null,
     * clicks do nothing.
     */
    var onAction: ((Any?) -> Any?)? = null
    private var items: List<FanhubSetting> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun submitData(item: List<FanhubSetting>) {
        items = item
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fanhub_setting, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val setting = items[position]
        // requireViewById throws if the inflated row has no view with that id.
        holder.itemView.requireViewById<TextView>(R.id.title).setText(setting.title)
        holder.itemView.requireViewById<Button>(R.id.button).apply {
            setText(setting.button)
            setOnClickListener { onAction?.invoke(setting.action) }
        }
    }
}
