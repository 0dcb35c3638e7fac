// Stand-in for an observeReads block: kind 13 reads the scroll node's state-provider local, so a
// change of it reaches the node's onObservedReadsChanged.
package app.scroll

import androidx.compose.ui.node.currentValueOf

class ReadStateProviderBlock(private val kind: Int, private val node: Any) : () -> Unit {
    override fun invoke() {
        (node as ScrollableNode).currentValueOf(ScrollCompositionLocals.localStateProvider)
    }
}
