// Stand-in for a Compose draw-rect lambda holder under the app's compiled name.
package c00
class n_2(val brush: Any?, val topLeft: Long, val size: Long, val style: d4.DrawStyle, val kind: Int)
