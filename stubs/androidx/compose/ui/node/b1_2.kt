// Stand-in name for Compose UI's ModifierNodeElement: g and l are its create and update.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

abstract class b1_2<N : Modifier.Node> : ModifierNodeElement<N>() {
    abstract fun g(): N
    abstract fun l(node: N)
    override fun create(): N = g()
    override fun update(node: N) = l(node)
}
