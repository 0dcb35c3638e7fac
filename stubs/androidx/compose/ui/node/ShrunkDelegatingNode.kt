// Stand-in for Compose UI's DelegatingNode with its members under the shrunk names the app calls:
// U0/V0 = delegate/undelegate, M0/N0 = onAttach/onDetach, J0 = shouldAutoInvalidate,
// n = isAttached, T = the layout-direction change hook.
package androidx.compose.ui.node

abstract class ShrunkDelegatingNode : DelegatingNode() {
    open fun J0(): Boolean = true
    open fun M0() {}
    open fun N0() {}
    open fun T() {}
    val n: Boolean get() = isAttached
    override val shouldAutoInvalidate: Boolean get() = J0()
    override fun onAttach() = M0()
    override fun onDetach() = N0()
    fun <T : DelegatableNode> U0(node: T): T = delegate(node)
    fun V0(node: DelegatableNode) = undelegate(node)
}
