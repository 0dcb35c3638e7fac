// Stand-in for Compose UI graphics internals (Brush, Outline, Path, ImageBitmap, Canvas helpers)
// for the app's border-drawing branch; the helper objects keep the compiled names it calls.
package b4

import android.graphics.Bitmap

open class Brush
class SolidColor(val a: Long) : Brush()
open class Outline {
    class Generic(val f: PathData) : Outline()
    class Rounded(val f: a4.RoundRect) : Outline()
    class Rectangle(val f: a4.Rect) : Outline()
}
class BlendModeColorFilter(val color: Long, val mode: Int)
class ImageBitmapConfig(val a: Int)

/** A path: its bounds, reset, and combining two paths. */
class PathData {
    val path = android.graphics.Path()
    fun d(): a4.Rect { val r = android.graphics.RectF(); path.computeBounds(r, true); return a4.Rect(r.left, r.top, r.right, r.bottom) }
    fun h() = path.reset()
    fun g(a: PathData, b: PathData, op: Int) { path.op(a.path, b.path, android.graphics.Path.Op.values()[op]) }
}

class ImageBitmap(val a: Bitmap)
class CanvasData(val canvas: android.graphics.Canvas) {
    fun g() { canvas.save() }
    fun o() { canvas.restore() }
}

object y_2 {
    @JvmField val b: Long = 0L
    @JvmStatic fun b(color: Long, alpha: Float, mask: Int): Long = color
}
object n_2 { @JvmStatic fun a() = PathData() }
object k_2 {
    @JvmStatic fun b(path: PathData, rect: a4.Rect) { path.path.addRect(rect.a, rect.b, rect.c, rect.d, android.graphics.Path.Direction.CW) }
    /**
     * Only the top-left corner's x radius is used, for every corner and both axes, whereas
     * Compose's Path.addRoundRect keeps each corner's own radii.
     */
    @JvmStatic fun c(path: PathData, r: a4.RoundRect) { path.path.addRoundRect(r.left, r.top, r.right, r.bottom, Float.fromBits((r.e shr 32).toInt()), Float.fromBits((r.e shr 32).toInt()), android.graphics.Path.Direction.CW) }
}
object h_2 { @JvmStatic fun e(config: Bitmap.Config?): Int = if (config == Bitmap.Config.ALPHA_8) 1 else 0 }
object i0_2 {
    /** An ARGB colour int as a packed Compose colour. */
    @JvmStatic fun c(argb: Int): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    @JvmStatic fun g(w: Int, h: Int, config: Int) = ImageBitmap(Bitmap.createBitmap(maxOf(w, 1), maxOf(h, 1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888))
    @JvmStatic fun a(b: ImageBitmap) = CanvasData(android.graphics.Canvas(b.a))
}
