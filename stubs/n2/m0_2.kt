// Stand-in for a Compose draw lambda holder under the app's compiled name.
package n2
class m0_2(val kind: Int, val a: Any?, val b: Any?)
