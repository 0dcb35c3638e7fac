/*
 * The contract for nodes that scroll a child rect into view.
 */
package reveal

import androidx.compose.ui.node.ShrunkNodeCoordinator
import profilesetup.ProfileScope

/** A node that brings a child's rect into view. */
interface RevealParent {
    fun revealChild(coordinates: ShrunkNodeCoordinator, profileScope: ProfileScope, continuation: coroutines.Continuation): Any?
}
