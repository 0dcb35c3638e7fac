/*
 * Draws one option as a selectable radio row. The whole row takes the tap and reports the item to
 * the group, the radio shows whether the item equals the current selection, and the caller's
 * content follows the label.
 */
package selection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import options.OptionGroup
import options.OptionItem

object SelectionComposables {
    /** A radio row for [item], checked when it is [selected]; a tap tells [group]. [content] follows the label. */
    @Composable
    @JvmStatic
    fun selector(item: OptionItem, modifier: Modifier = Modifier, group: OptionGroup, selected: OptionItem?, content: ComposableLambda) {
        Row(modifier.selectable(item == selected) { group.onSelect(item) }, verticalAlignment = Alignment.CenterVertically) {
            // The null click handler leaves taps to the row's selectable modifier, so one tap
            // selects the item once.
            RadioButton(item == selected, null)
            Text(item.label)
            content(currentComposer, 0)
        }
    }
}
