// Stand-in for Compose UI's node coordinator under the shrunk member names the app calls:
// b1().n = attached, m = localBoundingBoxOf.
package androidx.compose.ui.node

import androidx.compose.ui.layout.LayoutCoordinates
import geometry.Bounds

class ShrunkNodeCoordinator(val coordinates: LayoutCoordinates) {
    class Tail(@JvmField val n: Boolean)

    fun b1() = Tail(coordinates.isAttached)

    fun m(other: ShrunkNodeCoordinator, clipBounds: Boolean): Bounds =
        coordinates.localBoundingBoxOf(other.coordinates, clipBounds).let { Bounds(it.left, it.top, it.right, it.bottom) }
}
