// Stand-in for an observeReads block: kind 13 reads the scroll node's state-provider local, so a
// change of it reaches the node's onObservedReadsChanged.
package x2

import androidx.compose.ui.node.currentValueOf
import app.scroll.ScrollCompositionLocals
import app.scroll.ScrollableNode

class j_2(private val kind: Int, private val node: Any) : () -> Unit {
    override fun invoke() {
        (node as ScrollableNode).currentValueOf(ScrollCompositionLocals.localStateProvider)
    }
}
