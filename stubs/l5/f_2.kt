// Stand-in for Compose Dp equality under the app's compiled name.
package l5
object f_2 { @JvmStatic fun b(a: Float, b: Float): Boolean = a == b }
