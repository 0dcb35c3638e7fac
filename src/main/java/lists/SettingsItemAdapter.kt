/*
 * Binds unit settings as a rebuilt RadioGroup and feature toggles as a CheckBox; both clear
 * listeners before setting checked state, so binding never reports a choice. The adapter writes no
 * preference and never changes items itself; callers update items and notify.
 */
package lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.londonlandmarkshalf.R
import features.FeatureToggle
import preferences.AppPreferences
import settings.UnitSetting

/**
 * The settings lists: a unit setting shows its options, of which the stored one is chosen; a feature
 * shows a toggle. [onItemSelected] gets the item and the choice made on it (a UnitOption, or the
 * toggle's new state).
 */
class SettingsItemAdapter(val onItemSelected: (Any?, Any?) -> Unit) : RecyclerView.Adapter<SettingsItemAdapter.Holder>() {

    val items: MutableList<Any?> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position] is UnitSetting) R.layout.item_settings_unit else R.layout.item_settings_feature

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is UnitSetting -> bindUnit(holder.itemView, item)
            is FeatureToggle -> (holder.itemView as CheckBox).apply {
                // Cleared first because a recycled CheckBox keeps the previous item's listener,
                // and setting isChecked would fire it with the wrong item.
                setOnCheckedChangeListener(null)
                text = item.feature.name
                isChecked = item.enabled
                setOnCheckedChangeListener { _, checked -> onItemSelected(item, checked) }
            }
        }
    }

    private fun bindUnit(view: View, setting: UnitSetting) {
        view.requireViewById<TextView>(R.id.title).setText(setting.title)
        val group = view.requireViewById<RadioGroup>(R.id.options)
        group.setOnCheckedChangeListener(null)
        // A recycled row still holds the previous setting's buttons and listener, so both go
        // before rebuilding.
        group.removeAllViews()
        // The stored choice, by the unit's name; the first option until one is chosen.
        val stored = AppPreferences.defaultPreferences.getString(setting.key, null)
        // No stored name, or one matching no option, selects the first option; a setting with no
        // options throws NoSuchElementException.
        val chosen = setting.options.firstOrNull { it.value.name == stored } ?: setting.options.first()
        setting.options.forEachIndexed { index, option ->
            group.addView(RadioButton(view.context).apply {
                id = View.generateViewId()
                setText(option.label)
                isChecked = option == chosen
                setOnClickListener { onItemSelected(setting, setting.options[index]) }
            })
        }
    }
}
