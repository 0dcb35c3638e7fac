/*
 * Reserves blank vertical space at the top of a screen below a hero of the given height.
 */
@file:JvmName("ScreenComposables")

package screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The screen's content area, starting below a hero of [heroHeight]. */
@Composable
fun screenContent(modifier: Modifier = Modifier, heroHeight: Float) {
    // heroHeight is read as dp. The caller's modifier goes first, so its settings come before the
    // full width and height.
    Spacer(modifier.fillMaxWidth().height(heroHeight.dp))
}
