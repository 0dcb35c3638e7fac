// Stand-in for Compose UI's DrawTransform (translate and scale) as the app's border-drawing branch calls it.
package ci

class DrawTransform {
    var dx = 0f; var dy = 0f; var sx = 1f; var sy = 1f
    fun y(x: Float, y: Float) { dx += x; dy += y }
    /**
     * pivot is ignored here, while Compose scales about it.
     */
    fun x(scaleX: Float, scaleY: Float, pivot: Long) { sx *= scaleX; sy *= scaleY }
}
