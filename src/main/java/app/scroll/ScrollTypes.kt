/*
 * Lets a scroll container reach its scroller. A composition local hands down an optional provider,
 * whose Scroller carries the node to contribute, and the gesture node maps its state and direction
 * onto its superclass's fields.
 */
package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.staticCompositionLocalOf

/** Supplies the scroller a scroll container delegates to (its overscroll). */
fun interface ScrollableStateProvider {
    fun scroller(): Scroller?
}

/** A scroller and the node it contributes to a scroll container. */
class Scroller(val node: v3.ShrunkDelegatableNode)

object ScrollCompositionLocals {
    val localStateProvider = staticCompositionLocalOf<ScrollableStateProvider?> { null }
}

/** The drag node of a [ScrollableElement]: vertical drags scroll [state], [reverse] flips them. */
class ScrollableGestureNode : b2.k2_2(Orientation.Vertical, null, null, null, null, null, true, false) {
    /**
     * Reading this before any state has been set throws NullPointerException.
     */
    var state: ScrollableState
        get() = scrollState!!
        set(value) { scrollState = value }
    /**
     * Stored inverted: setting true writes reverseDirection false, and reading then gives true
     * again.
     */
    var reverse: Boolean
        get() = !reverseDirection
        set(value) { reverseDirection = !value }
}
