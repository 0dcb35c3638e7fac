// Stand-in for Compose foundation's border node and its cache (q_2 is its rounded-border draw block
// and n_2 the inner-radius helper, under the app's compiled names).
package z1

class BorderCache { var a: b4.ImageBitmap? = null; var b: b4.CanvasData? = null; var c: d4.CanvasDrawScope? = null; var d: b4.PathData? = null }
fun interface OutlineShape { fun a(size: Long, layoutDirection: Any?, density: Any?): b4.Outline }
class BorderModifierNode(val r: Float, val s: Any?, val t: OutlineShape) { var q: BorderCache? = null }
class q_2(val fill: Boolean, val brush: Any?, val radius: Long, val half: Float, val width: Float, val topLeft: Long, val size: Long, val stroke: d4.Stroke)
/**
 * Ignores inset; Compose shrinks each radius by it, floored at zero.
 */
object n_2 { @JvmStatic fun x(inset: Float, radius: Long): Long = radius }
