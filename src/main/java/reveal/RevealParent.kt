package reveal

import androidx.compose.ui.node.k1_2
import profilesetup.ProfileScope

/** A node that brings a child's rect into view. */
interface RevealParent {
    fun revealChild(coordinates: k1_2, profileScope: ProfileScope, continuation: coroutines.Continuation): Any?
}
