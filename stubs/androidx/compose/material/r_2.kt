// Stand-in for the Compose Material internals m_2's kind 0 calls under their shrunk names (an
// anchored-drag state, its inputs lambda and the restartable runner); only what m_2 calls.
package androidx.compose.material

/** The drag state: [l] sets the target the next drag heads for. */
class r_2 {
    @Volatile
    var target: Any? = null

    fun l(target: Any?) {
        this.target = target
    }
}

/** The inputs of a drag: the state's current target. */
class i_2(private val state: r_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.target
}

object v0_2 {
    /** Runs [block] with the current [inputs]. */
    suspend fun l(inputs: () -> Any?, block: suspend (Any?) -> Unit) = block(inputs())
}
