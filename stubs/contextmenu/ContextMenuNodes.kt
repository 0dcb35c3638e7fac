// Stand-in for Compose's text context menu modifier nodes.
package contextmenu

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.TraversableNode
import menu.MenuBuilder

/** A node that adds its items to a menu, given the composition's context. */
abstract class MenuProviderNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val onProvide: (MenuBuilder, Context) -> Any?
}

/** A node met while traversing for menu providers; [provider] adds its items. */
class MenuDataNode(val provider: Any?) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = TraverseKey

    companion object TraverseKey
}
