// Stand-in for Compose UI draw-scope internals (CanvasDrawScope, Stroke, Fill) under the app's compiled names.
package d4

open class c_2
class g_2(val width: Float, val miter: Float, val cap: Int, val join: Int, val mask: Int) : c_2()
object f_2 { @JvmField val b = c_2() }
class DrawParams { var a: Any? = null; var b: Any? = null; var c: b4.CanvasData? = null; var d: Long = 0L }
class DrawContext {
    var b: Any = ci.j_2()
    private var size = 0L
    fun y(): Long = size
    fun K(s: Long) { size = s }
    fun t() = b4.CanvasData(android.graphics.Canvas())
}
class b_2 {
    val a = DrawParams()
    val b = DrawContext()
    fun g(): Long = a.d
    fun r0(): Long = a.d
}
object d_2 {
    @JvmStatic fun o0(scope: b_2, color: Long, size: Long, alpha: Float, filter: Any?, mask: Int) {}
    @JvmStatic fun H(scope: b_2, path: b4.PathData, brush: Any?, alpha: Float, style: g_2?, mask: Int) {}
}
