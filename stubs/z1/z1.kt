// Stand-in for Compose foundation border node and its cache under the app's compiled names.
package z1

class p_2 { var a: b4.ImageBitmap? = null; var b: b4.CanvasData? = null; var c: d4.b_2? = null; var d: b4.PathData? = null }
fun interface OutlineShape { fun a(size: Long, layoutDirection: Any?, density: Any?): b4.Outline }
class r_2(val r: Float, val s: Any?, val t: OutlineShape) { var q: p_2? = null }
class q_2(val fill: Boolean, val brush: Any?, val radius: Long, val half: Float, val width: Float, val topLeft: Long, val size: Long, val stroke: d4.g_2)
object n_2 { @JvmStatic fun x(inset: Float, radius: Long): Long = radius }
