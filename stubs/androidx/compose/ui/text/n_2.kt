// Stand-in for a Compose draw-image lambda holder under the app's compiled name.
package androidx.compose.ui.text
class n_2(val kind: Int, val size: Long, val bounds: Any?, val bitmap: Any?, val filter: Any?)
