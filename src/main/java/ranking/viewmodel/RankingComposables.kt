/*
 * Renders a list of ranking names as text rows.
 */
package ranking.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import model.RankingItem

/**
 * A static composable, callable from Java like a plain method.
 */
object RankingComposables {
    /** A row per ranking of [items], the [selectedIndex] one bold; a tap hands the item to [onClick]. */
    @Composable
    @JvmStatic
    fun rankingList(modifier: Modifier, selectedIndex: Int, onClick: (Any?) -> Any?, items: List<*>) {
        Column(modifier) {
            // A selectedIndex outside the list bolds no row. An item that is not a RankingItem, or
            // that has no name, falls back to toString.
            items.forEachIndexed { index, item ->
                Text(
                    (item as? RankingItem)?.ranking?.name ?: item.toString(),
                    Modifier.fillMaxWidth().clickable { onClick(item) }.padding(16.dp, 12.dp),
                    fontWeight = if (index == selectedIndex) FontWeight.Bold else null,
                )
            }
        }
    }
}
