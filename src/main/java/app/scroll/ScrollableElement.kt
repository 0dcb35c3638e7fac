/*
 * A modifier element that creates a ScrollableGestureNode from a scrollable state and a reverse
 * flag. Compose compares each new element with the previous one using equals. When they differ, it
 * calls update on the existing node instead of create, so equals and hashCode use exactly these
 * two fields.
 */
package app.scroll

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.node.ModifierNodeElement

class ScrollableElement(val state: ScrollableState, val reverse: Boolean) : ModifierNodeElement<ScrollableGestureNode>() {
    override fun equals(other: Any?): Boolean {
        return other is ScrollableElement && other.state == state && other.reverse == reverse
    }

    override fun create(): ScrollableGestureNode {
        val node = ScrollableGestureNode()
        node.state = state
        node.reverse = reverse
        return node
    }

    override fun hashCode(): Int {
        return m00.b_2.d(state.hashCode() * 31, 31, false) + reverse.hashCode()
    }

    /**
     * Updates the existing node in place with the same fields create sets.
     */
    override fun update(node: ScrollableGestureNode) {
        node.state = state
        node.reverse = reverse
    }
}
