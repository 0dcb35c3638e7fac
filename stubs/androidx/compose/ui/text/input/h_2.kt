// Stand-in for a Compose text-input command under the app's compiled name.
package androidx.compose.ui.text.input
class h_2(val text: String)
