// Stand-in for Compose UI's CacheDrawScope (draw-with-cache) as the app's border-drawing branch calls it.
package y3

class CacheParams(val size: Long, val layoutDirection: Any?) { fun g(): Long = size }
class CacheDrawScope(@JvmField val a: CacheParams, private val density: Float) {
    fun a(): Float = density
    fun b(block: Any?): Any? = block
}
