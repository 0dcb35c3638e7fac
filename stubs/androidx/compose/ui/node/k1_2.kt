// Stand-in name for Compose UI's node coordinator: b1().n = attached, m = localBoundingBoxOf.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import geometry.Bounds

class k1_2(val coordinates: LayoutCoordinates) {
    class Tail(@JvmField val n: Boolean)

    fun b1() = Tail(coordinates.isAttached)

    fun m(other: k1_2, clipBounds: Boolean): Bounds =
        coordinates.localBoundingBoxOf(other.coordinates, clipBounds).let { Bounds(it.left, it.top, it.right, it.bottom) }
}
