// Stand-in for Compose UI's LayoutAwareModifierNode under the shrunk member name the app
// overrides: y is onPlaced.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

interface ShrunkLayoutAwareNode : LayoutAwareModifierNode {
    fun y(placement: LayoutCoordinates)
    override fun onPlaced(coordinates: LayoutCoordinates) = y(coordinates)
}
