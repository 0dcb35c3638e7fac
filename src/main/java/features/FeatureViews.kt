/*
 * Shows a row only when all given features match the wanted state, and binds it only then; an
 * empty array always shows it.
 */
package features

import android.view.View
import androidx.core.view.isVisible
import nu.veldezo.event_core.global.Feature

object FeatureViews {
    /** Shows [row] while every one of [features] is [enabled] as asked, and then binds it. */
    fun bindFeatureRow(row: View, features: Array<Feature>, enabled: Boolean, bind: (View) -> Any?) {
        row.isVisible = features.all { it.isEnabled() == enabled }
        if (row.isVisible) bind(row)
    }
}
