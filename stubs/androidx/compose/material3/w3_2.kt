// Stand-in for the Compose Material3 tooltip state m_2's kind 1 dismisses under its shrunk name.
package androidx.compose.material3

class w3_2 {
    @Volatile
    var isVisible = false

    /** Dismisses the tooltip. */
    fun a() {
        isVisible = false
    }
}
