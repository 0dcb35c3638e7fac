// Stand-in name for Compose's currentValueOf, read from a modifier node.
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal

object l_2 {
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
