/*
 * Scrolls the hosting Android view so that a child's rect shows on screen. The provider's rect is
 * moved from node-local to root coordinates and then passed to requestRectangleOnScreen.
 */
package tracking.map

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireView
import app.compose.layout.ModifierLayoutNode
import geometry.Bounds
import launching.LaunchScope

/** Kind 6: asks the view hosting a bring-into-view node to show the rect its provider gives. */
class MapTrackingCoroutine(
    private val kind: Int,
    private val node: ModifierLayoutNode,
    private val provider: androidx.compose.material3.ChildRectProvider,
    private val continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(launchScope: LaunchScope) {
        // With no rect there is nothing to show, so nothing scrolls.
        val bounds = provider.rect() as Bounds? ?: return
        val topLeft = node.requireLayoutCoordinates().localToRoot(Offset(bounds.left, bounds.top))
        // Width and height come from the local bounds. Local bounds (10,20)-(110,70) with a root
        // top-left of (50,300) give (50,300)-(150,350).
        val rect = android.graphics.Rect(topLeft.x.toInt(), topLeft.y.toInt(), (topLeft.x + bounds.right - bounds.left).toInt(), (topLeft.y + bounds.bottom - bounds.top).toInt())
        // Passing false lets the scroll be animated.
        node.requireView().requestRectangleOnScreen(rect, false)
    }
}
