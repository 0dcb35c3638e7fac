// Stand-in name for Compose UI's DelegatableNode helpers: h = currentValueOf, r = observeReads,
// v = the node's layout info (A = layout direction).
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object l_2 {
    class LayoutInfo(@JvmField val A: LayoutDirection)

    @JvmStatic
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic
    fun <T> r(node: T, block: () -> Unit) where T : androidx.compose.ui.Modifier.Node, T : ObserverModifierNode =
        node.observeReads(block)

    @JvmStatic
    fun v(node: CompositionLocalConsumerModifierNode) = LayoutInfo(node.currentValueOf(LocalLayoutDirection))

    /** The coordinator (layout coordinates) of [node]; u = requireLayoutCoordinates. */
    @JvmStatic
    fun u(node: DelegatableNode) = ShrunkNodeCoordinator(node.requireLayoutCoordinates())
}
