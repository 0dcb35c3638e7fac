// Stand-in for a Compose draw-with-cache scope under the app's compiled name.
package y3

class CacheParams(val size: Long, val layoutDirection: Any?) { fun g(): Long = size }
class d_2(@JvmField val a: CacheParams, private val density: Float) {
    fun a(): Float = density
    fun b(block: Any?): Any? = block
}
