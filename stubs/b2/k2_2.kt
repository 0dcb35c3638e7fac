// Stand-in for Compose foundation's scrollable gesture node (internal there): drags along the
// orientation are handed to the scrollable state, flipped when reverseDirection is set.
package b2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode

open class k2_2(
    var orientation: Orientation?,
    var overscrollEffect: d_2?,
    var flingBehavior: r0_2?,
    var scrollState: l2_2?,
    var interactionSource: d2.i_2?,
    var scroller: Any?,
    var reverseDirection: Boolean,
    var isRtl: Boolean,
) : DelegatingNode() {
    init {
        delegate(SuspendingPointerInputModifierNode {
            detectDragGestures { change, drag ->
                val delta = if (orientation == Orientation.Horizontal) drag.x else drag.y
                scrollState?.dispatchRawDelta(if (reverseDirection) -delta else delta)
                change.consume()
            }
        })
    }

    fun p1(orientation: Orientation?, overscrollEffect: d_2?, flingBehavior: r0_2?, scrollState: l2_2?, interactionSource: d2.i_2?, scroller: Any?, reverseDirection: Boolean, isRtl: Boolean) {
        this.orientation = orientation
        this.overscrollEffect = overscrollEffect
        this.flingBehavior = flingBehavior
        this.scrollState = scrollState
        this.interactionSource = interactionSource
        this.scroller = scroller
        this.reverseDirection = reverseDirection
        this.isRtl = isRtl
    }
}
