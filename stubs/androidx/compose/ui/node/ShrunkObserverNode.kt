// Stand-in for Compose UI's ObserverModifierNode under the shrunk member name the app overrides:
// l0 is onObservedReadsChanged.
package androidx.compose.ui.node

interface ShrunkObserverNode : ObserverModifierNode {
    fun l0()
    override fun onObservedReadsChanged() = l0()
}
