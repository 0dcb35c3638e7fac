/*
 * Suspend block that forwards a bring-into-view request for a child to its node's responder.
 */
package measure

import app.compose.layout.ModifierLayoutNode
import androidx.compose.ui.node.ShrunkNodeCoordinator
import launching.LaunchScope
import profilesetup.ProfileScope

/** Asks a bring-into-view node's responder to show a child's rect. */
class MeasureBlockCoroutine(
    private val node: ModifierLayoutNode,
    private val coordinates: ShrunkNodeCoordinator,
    private val scope: ProfileScope,
    private val continuation: kotlin.coroutines.Continuation<Unit>?,
    private val flags: Int,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(launchScope: LaunchScope) {
        // Does nothing without a modifier node; the rect lambda runs only when the callee invokes
        // it.
        node.modifierNode?.bringChildIntoView { ModifierLayoutNode.lookupRect(node, coordinates, scope) }
    }
}
