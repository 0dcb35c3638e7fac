// Stand-in for Compose animation internals (AnimationState, VectorConverter, draw lambda) under the app's compiled names.
package x1
class h1_2(val kind: Int)
class h_2(val e: androidx.compose.runtime.State<Any?>, val f: Any?)
class VectorConverter(val b: (Any?) -> Any?)
object d_2 { @JvmField val j = VectorConverter { it } }
