/*
 * Shared alignments: rows centre their children vertically, and columns align them at the start.
 */
package composeui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start
}
