// Stand-in name for Compose UI's LayoutAwareModifierNode: y is onPlaced.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates

interface y_2 : LayoutAwareModifierNode {
    fun y(placement: LayoutCoordinates)
    override fun onPlaced(coordinates: LayoutCoordinates) = y(coordinates)
}
