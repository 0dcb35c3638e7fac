/*
 * Holds the parameters of a scrollable region and keeps a k2_2 instance and a delegate node in
 * step with them. The active scroller is reverseScroller while isReversed is set and scroller
 * otherwise. ensureDelegate hands that scroller's node to U0, and the node is passed to V0 when it
 * is replaced. M0 creates the k2_2, and updateParams then pushes the current parameters to it
 * through p1. T re-runs updateParams when the cached direction flag changes, and
 * onObservedReadsChanged rebuilds the delegate when the provider changes.
 */
package app.scroll

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.ShrunkDelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import b2.k2_2

@OptIn(ExperimentalFoundationApi::class)
class ScrollableNode : ShrunkDelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    override fun J0(): Boolean {
        return false
    }

    /**
     * Last provider read from ScrollCompositionLocals.localStateProvider; onObservedReadsChanged
     * compares against it to detect a change.
     */
    var scrollKey: ScrollableStateProvider? = null
    /**
     * Scroller used while isReversed is set; it is reset to null whenever the provider changes.
     */
    var reverseScroller: Scroller? = null
    /**
     * Cached computeRtl result; T compares against it to detect a flip.
     */
    var isRtl = false

    var scrollState: ScrollableState? = null
    var orientation: Orientation? = null
    var reverseDirection = false
    var flingBehavior: FlingBehavior? = null
    var interactionSource: MutableInteractionSource? = null
    var overscrollEffect: OverscrollEffect? = null
    var isReversed = false
    var scroller: Scroller? = null
    /**
     * Created once by M0 and afterwards updated in place through p1.
     */
    var scrollingLogic: k2_2? = null
    /**
     * The node last passed to U0 by ensureDelegate; it is passed to V0 by N0 and before any
     * replacement is chosen.
     */
    var delegateNode: DelegatableNode? = null

    override fun M0() {
        isRtl = computeRtl()
        ensureDelegate()
        // Built only once, after ensureDelegate has run; later parameter changes reach it through
        // p1 rather than a new instance.
        if (scrollingLogic == null) {
            val logic = k2_2(
                orientation,
                overscrollEffect,
                flingBehavior,
                scrollState,
                interactionSource,
                if (isReversed) reverseScroller else scroller,
                reverseDirection,
                isRtl
            )
            U0(logic)
            scrollingLogic = logic
        }
    }

    override fun N0() {
        val node = delegateNode
        if (node != null) {
            V0(node)
        }
    }

    override fun T() {
        // Parameters are re-applied only when the flag actually flips; for example, a horizontal
        // node whose layout turns Rtl goes from true to false.
        val computeRtl = computeRtl()
        if (isRtl != computeRtl) {
            isRtl = computeRtl
            updateParams(
                orientation = orientation,
                overscrollEffect = overscrollEffect,
                flingBehavior = flingBehavior,
                scrollState = scrollState,
                interactionSource = interactionSource,
                scroller = scroller,
                isReversed = isReversed,
                reverseDirection = reverseDirection
            )
        }
    }

    // Delegates to the current scroller's node unless that node is already attached.
    fun ensureDelegate() {
        val current = delegateNode
        // With an existing delegate, no new node is chosen; it is passed to U0 again only while
        // its a_3.n flag is false.
        if (current != null) {
            val modifierNode = current as v3.ShrunkDelegatableNode
            if (!modifierNode.a_3.n) {
                U0(current)
            }
            return
        }
        // In reversed mode, reads made by ReadStateProviderBlock are observed, so
        // onObservedReadsChanged runs when they change.
        if (isReversed) {
            observeReads(ReadStateProviderBlock(13, this))
        }
        val scroller2 = if (isReversed) reverseScroller else scroller
        // If the active scroller is null or its node's a_3.n is set, delegateNode stays null.
        if (scroller2 != null) {
            val node = scroller2.node
            if (!node.a_3.n) {
                U0(node)
                delegateNode = node
                return
            }
        }
    }

    fun updateParams(
        orientation: Orientation?,
        overscrollEffect: OverscrollEffect?,
        flingBehavior: FlingBehavior?,
        scrollState: ScrollableState?,
        interactionSource: MutableInteractionSource?,
        scroller: Scroller?,
        isReversed: Boolean,
        reverseDirection: Boolean
    ) {
        this.scrollState = scrollState
        this.orientation = orientation
        // Both change flags compare against the old values before these are overwritten.
        val reversedChanged = this.isReversed != isReversed
        if (reversedChanged) {
            this.isReversed = isReversed
        }
        val scrollerChanged = this.scroller != scroller
        if (scrollerChanged) {
            this.scroller = scroller
        }
        // The delegate is replaced only when it could differ: when isReversed flips, or when a new
        // scroller arrives while scroller is the active one. For example, with isReversed true and
        // unchanged, a new scroller keeps the current reverseScroller delegate.
        if (reversedChanged || (scrollerChanged && !isReversed)) {
            val node = delegateNode
            if (node != null) {
                V0(node)
            }
            delegateNode = null
            ensureDelegate()
        }
        this.reverseDirection = reverseDirection
        this.flingBehavior = flingBehavior
        this.interactionSource = interactionSource
        this.overscrollEffect = overscrollEffect
        // isRtl is refreshed here as well, so a later T call compares against the value sent to
        // p1.
        val computeRtl = computeRtl()
        this.isRtl = computeRtl
        val scrollingLogic = this.scrollingLogic
        if (scrollingLogic != null) {
            // Uses the already updated this.isReversed to pick which scroller k2_2 receives.
            scrollingLogic.p1(orientation, overscrollEffect, flingBehavior, scrollState, interactionSource, if (this.isReversed) reverseScroller else this.scroller, reverseDirection, computeRtl)
        }
    }

    fun computeRtl(): Boolean {
        // Falls back to Ltr when n is false, so the result is then true.
        val layoutDirection = if (n) currentValueOf(LocalLayoutDirection) else LayoutDirection.Ltr
        val orientation = orientation
        // False only for a right-to-left layout whose orientation is not Vertical, including null;
        // for example, Rtl with Horizontal gives false and Rtl with Vertical gives true.
        return layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }

    override fun onObservedReadsChanged() {
        val provider = currentValueOf(ScrollCompositionLocals.localStateProvider) as ScrollableStateProvider?
        if (provider != scrollKey) {
            scrollKey = provider
            // The reverse scroller is dropped and the delegate is rebuilt before p1 receives the
            // new choice.
            reverseScroller = null
            val node = delegateNode
            if (node != null) {
                V0(node)
            }
            delegateNode = null
            ensureDelegate()
            val scrollingLogic = scrollingLogic
            if (scrollingLogic != null) {
                // Unlike updateParams, this passes the cached isRtl instead of recomputing it.
                scrollingLogic.p1(orientation, overscrollEffect, flingBehavior, scrollState, interactionSource, if (isReversed) reverseScroller else scroller, reverseDirection, isRtl)
            }
        }
    }
}
