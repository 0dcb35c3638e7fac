// Stand-in for Compose UI draw-scope internals (CanvasDrawScope, DrawStyle, Stroke; f_2.b is Fill and d_2 the
// draw calls, under the app's compiled names).
package d4

open class DrawStyle
class Stroke(val width: Float, val miter: Float, val cap: Int, val join: Int, val mask: Int) : DrawStyle()
object f_2 { @JvmField val b = DrawStyle() }
class DrawParams { var a: Any? = null; var b: Any? = null; var c: b4.CanvasData? = null; var d: Long = 0L }
class DrawContext {
    var b: Any = ci.DrawTransform()
    private var size = 0L
    fun y(): Long = size
    fun K(s: Long) { size = s }
    fun t() = b4.CanvasData(android.graphics.Canvas())
}
class CanvasDrawScope {
    val a = DrawParams()
    val b = DrawContext()
    fun g(): Long = a.d
    fun r0(): Long = a.d
}
object d_2 {
    /**
     * Both draw calls have empty bodies and paint nothing, unlike Compose's draw calls.
     */
    @JvmStatic fun o0(scope: CanvasDrawScope, color: Long, size: Long, alpha: Float, filter: Any?, mask: Int) {}
    @JvmStatic fun H(scope: CanvasDrawScope, path: b4.PathData, brush: Any?, alpha: Float, style: Stroke?, mask: Int) {}
}
