/*
 * Draws the fan hub's tab row above a box holding the tab content, with an optional refresh layer
 * on top; the caller owns which tab is selected.
 */
package app.mibenix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.londonlandmarkshalf.R
import nu.veldezo.event_core.feature.mibenix.MibenixTab

object MibenixComposables {
    /**
     * The fan hub's tabs with [tab] selected (a tap hands the tab to [onSelect]) over [content];
     * [refreshContent] shows over it while [refreshing].
     */
    @Composable
    @JvmStatic
    fun mibenixTabs(tab: MibenixTab, refreshing: Boolean, onSelect: (Any?) -> Any?, content: (Any?, Any?) -> Any?, refreshContent: (Any?, Any?) -> Any?) {
        Column {
            TabRow(tab.ordinal) {
                MibenixTab.entries.forEach {
                    // Every entry other than CHEERS gets the messages title, so a new MibenixTab
                    // entry would be labelled as messages.
                    val title = if (it == MibenixTab.CHEERS) R.string.mibenix_tab_cheers else R.string.mibenix_tab_messages
                    Tab(it == tab, { onSelect(it) }, text = { Text(stringResource(title)) })
                }
            }
            Box {
                content(currentComposer, 0)
                // Drawn after content in the same Box, so the refresh layer sits over it.
                if (refreshing) refreshContent(currentComposer, 0)
            }
        }
    }
}
