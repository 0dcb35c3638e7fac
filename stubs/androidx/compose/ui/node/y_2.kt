// Stand-in name for Compose UI's LayoutAwareModifierNode: y is onPlaced.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.u_2

interface y_2 : LayoutAwareModifierNode {
    fun y(placement: u_2)
    override fun onPlaced(coordinates: LayoutCoordinates) = y(u_2(coordinates))
}
