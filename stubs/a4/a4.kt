// Stand-in for Compose UI geometry (Rect, RoundRect with isSimple; e_2 the Size helpers under the app's compiled name).
package a4

class Rect(val a: Float, val b: Float, val c: Float, val d: Float)
class RoundRect(val left: Float, val top: Float, val right: Float, val bottom: Float, val e: Long, val f: Long, val g: Long, val h: Long) {
    fun b(): Float = right - left
    fun a(): Float = bottom - top
    /** Whether all four corner radii are the same (Compose's RoundRect.isSimple). */
    val isSimple: Boolean get() = e == f && f == g && g == h
}
/**
 * d compares the signed width and height, whereas Compose's Size.minDimension compares absolute
 * values, so the results differ for negative sizes.
 */
object e_2 {
    /** The smaller of the packed width and height. */
    @JvmStatic fun d(size: Long): Float = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()))
}
