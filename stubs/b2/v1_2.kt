// Stand-in for a Compose scrollable container node under the app's compiled name.
package b2
class v1_2(@JvmField val o: Boolean) : androidx.compose.ui.node.e2_2
