// Stand-in name for Compose UI's ObserverModifierNode: l0 is onObservedReadsChanged.
package androidx.compose.ui.node

interface n1_2 : ObserverModifierNode {
    fun l0()
    override fun onObservedReadsChanged() = l0()
}
