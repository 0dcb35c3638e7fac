/*
 * Holds the tab titles and the selected index as Compose state. The index starts at 0, the first
 * tab.
 */
package state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/** Tabs by title, and which one is selected. */
class TabState(val titles: List<String>) {
    var selected by mutableIntStateOf(0)
}
