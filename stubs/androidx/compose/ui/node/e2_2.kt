// Stand-in for a Compose traversable node under the app's compiled name.
package androidx.compose.ui.node
interface e2_2
