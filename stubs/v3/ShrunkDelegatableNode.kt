// Stand-in name for a delegatable node whose a_3.n tells whether it is attached.
package v3

import androidx.compose.ui.node.DelegatableNode

interface q_2 : DelegatableNode {
    class Attached(@JvmField val n: Boolean)

    val a_3: Attached get() = Attached(node.isAttached)
}
