// Stand-in for Compose UI's DelegatableNode under the shrunk name the app reads: a_3.n tells
// whether it is attached.
package v3

import androidx.compose.ui.node.DelegatableNode

interface ShrunkDelegatableNode : DelegatableNode {
    class Attached(@JvmField val n: Boolean)

    val a_3: Attached get() = Attached(node.isAttached)
}
