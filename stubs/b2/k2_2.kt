// Stand-in for Compose foundation's scrollable gesture node (internal there): drags along the
// orientation are handed to the scrollable state, flipped when reverseDirection is set.
package b2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode

@OptIn(ExperimentalFoundationApi::class)
open class k2_2(
    var orientation: Orientation?,
    var overscrollEffect: OverscrollEffect?,
    var flingBehavior: FlingBehavior?,
    var scrollState: ScrollableState?,
    var interactionSource: MutableInteractionSource?,
    var scroller: Any?,
    var reverseDirection: Boolean,
    var isRtl: Boolean,
) : DelegatingNode() {
    init {
        delegate(SuspendingPointerInputModifierNode {
            // Drags go straight to dispatchRawDelta. Unlike Compose's scrollable, there is no
            // fling on release, no overscroll and no nested scroll, and isRtl is ignored.
            detectDragGestures { change, drag ->
                val delta = if (orientation == Orientation.Horizontal) drag.x else drag.y
                scrollState?.dispatchRawDelta(if (reverseDirection) -delta else delta)
                change.consume()
            }
        })
    }

    fun p1(orientation: Orientation?, overscrollEffect: OverscrollEffect?, flingBehavior: FlingBehavior?, scrollState: ScrollableState?, interactionSource: MutableInteractionSource?, scroller: Any?, reverseDirection: Boolean, isRtl: Boolean) {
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
