// Stand-in: IntSize to Size packing helper under the app's compiled name.
package androidx.camera.core.impl.utils.executor
object h_2 {
    @JvmStatic fun u(intSize: Long): Long {
        val w = (intSize shr 32).toInt().toFloat(); val h = (intSize and 0xffffffffL).toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
