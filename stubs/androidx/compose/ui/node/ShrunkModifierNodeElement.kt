// Stand-in for Compose UI's ModifierNodeElement under the shrunk member names the app overrides:
// g and l are its create and update.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

abstract class ShrunkModifierNodeElement<N : Modifier.Node> : ModifierNodeElement<N>() {
    abstract fun g(): N
    abstract fun l(node: N)
    override fun create(): N = g()
    override fun update(node: N) = l(node)
}
