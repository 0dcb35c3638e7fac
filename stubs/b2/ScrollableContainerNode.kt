// Stand-in for Compose foundation's ScrollableContainerNode (internal there), which a traversal
// finds to tell whether a node is inside a scrollable container; o is its enabled flag.
package b2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode

class ScrollableContainerNode(@JvmField val o: Boolean) : Modifier.Node(), TraversableNode {
    override val traverseKey: Any get() = ScrollableContainerNode::class
}
