// Stand-in for a shrunk rect provider: kind 11 gives a child's rect in a bring-into-view node.
package androidx.compose.material3

import app.compose.layout.ModifierLayoutNode
import profilesetup.ProfileScope

class ChildRectProvider(
    private val node: ModifierLayoutNode,
    private val coordinates: androidx.compose.ui.node.ShrunkNodeCoordinator,
    private val scope: ProfileScope,
    private val kind: Int,
) : kotlin.d_2, ProfileScope {
    override fun rect(): Any? = ModifierLayoutNode.lookupRect(node, coordinates, scope)
}
