// Stand-in for Compose UI draw transform (translate and scale) under the app's compiled name.
package ci

class j_2 {
    var dx = 0f; var dy = 0f; var sx = 1f; var sy = 1f
    fun y(x: Float, y: Float) { dx += x; dy += y }
    fun x(scaleX: Float, scaleY: Float, pivot: Long) { sx *= scaleX; sy *= scaleY }
}
