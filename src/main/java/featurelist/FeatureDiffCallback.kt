/*
 * Tells DiffUtil how a settings list changed: kind picks whether rows match by feature or by key,
 * and equals decides whether their contents changed.
 */
package featurelist

import androidx.recyclerview.widget.DiffUtil
import features.FeatureToggle
import lists.SettingsItemAdapter
import settings.UnitSetting

/**
 * Diffs a settings list's current items against [newItems]: kind 2 matches features by feature,
 * kind 3 unit settings by key.
 */
class FeatureDiffCallback(val adapter: SettingsItemAdapter, val newItems: List<Any?>, val kind: Int) : DiffUtil.Callback() {
    /**
     * A copy, so the old side stays fixed even once the adapter's list is changed.
     */
    private val oldItems = adapter.items.toList()

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        return when (kind) {
            2 -> (old as FeatureToggle).feature == (new as FeatureToggle).feature
            else -> (old as UnitSetting).key == (new as UnitSetting).key
        }
    }

    /**
     * FeatureToggle is a data class, so a row whose enabled flag flipped counts as changed and is
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
