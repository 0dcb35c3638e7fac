/*
 * Draws a full-width tappable row with a label on the left and a value's text at the row's end.
 */
package splits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.TextState

object InfoComposables {
    /** [label], then [value]'s text at the end of the row; tapping the row runs [onClick]. */
    @Composable
    @JvmStatic
    fun infoRow(modifier: Modifier = Modifier, label: String, value: TextState, onClick: () -> Any?) {
        // Clickable comes before padding, so the vertical padding is part of the tap area.
        Row(modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp)) {
            // A weight of 1 gives the label all the width the value doesn't use, which pushes the
            // value to the end of the row.
            Text(label, Modifier.weight(1f))
            Text(value.text)
        }
    }
}
