// Stand-in for a snapshot-ready callback lambda under the app's compiled name.
package androidx.camera.core
class s_2(val kind: Int, val a: Any?, val b: Any?)
