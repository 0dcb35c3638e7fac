// Stand-in name for Compose UI's DelegatableNode helpers, as the app's Java node calls them.
package androidx.compose.ui.node

object l_2 {
    /** The coordinator (layout coordinates) of [node]; u = requireLayoutCoordinates. */
    @JvmStatic
    fun u(node: DelegatableNode) = ShrunkNodeCoordinator(node.requireLayoutCoordinates())
}
