// Stand-in for Compose ScrollState (value, max value, accumulated fraction) under the app's compiled name.
package app.scroll
class IntState(var v: Int) { fun h(): Int = v; fun i(n: Int) { v = n } }
class t1_2(@JvmField val a: IntState, @JvmField val e: IntState) { @JvmField var f: Float = 0f }
