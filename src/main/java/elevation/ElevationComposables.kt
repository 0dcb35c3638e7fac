/*
 * Both entries build an ElevationSectionContent and invoke it in the current composition. The
 * click lambda is adapted into a UnaryCallback. section wraps the content in a card with 2dp
 * elevation, while chart applies the caller's modifier to the content itself.
 */
package elevation

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composeui.UiModifier
import functions.UnaryCallback
import tracking.map.ElevationSectionContent

/** The elevation section of a course: a card holding the titled elevation chart. */
object ElevationComposables {
    @Composable
    @JvmStatic
    fun section(modifier: Modifier, items: List<*>, labels: List<*>, onClick: (Any?) -> Any?) {
        // The caller's modifier goes to the Card, so the content starts from a bare Modifier.
        val content = ElevationSectionContent(UiModifier(Modifier), items, labels, UnaryCallback { onClick(it) }, 0)
        // Calling content directly with currentComposer composes it inside the card's content
        // slot.
        Card(modifier, elevation = 2.dp) { content(androidx.compose.runtime.currentComposer, 0) }
    }

    /** The title above the graph, laid out by ElevationSectionContent. */
    @Composable
    @JvmStatic
    fun chart(modifier: Modifier, items: List<*>, labels: List<*>, onClick: (Any?) -> Any?) {
        // The lambda is rewrapped on every recomposition. Each tap forwards its index to onClick.
        val content = ElevationSectionContent(UiModifier(modifier), items, labels, UnaryCallback { onClick(it) }, 2)
        content(androidx.compose.runtime.currentComposer, 0)
    }
}
