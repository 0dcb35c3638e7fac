// Stand-in for the Compose Material3 internals m_2's kind 2 calls under their shrunk names: the
// inputs lambda of a drag state and the runner that calls the drag block with them.
package androidx.compose.material3.internal

import androidx.compose.material.r_2

class d_2(private val state: r_2, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.target
}

object c_2 {
    suspend fun e(inputs: () -> Any?, block: suspend (Any?) -> Unit) = block(inputs())
}
