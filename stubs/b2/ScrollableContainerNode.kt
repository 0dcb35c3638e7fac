// Stand-in for a Compose scrollable container node under the app's compiled name.
package b2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

class v1_2(@JvmField val o: Boolean) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = v1_2::class
}
