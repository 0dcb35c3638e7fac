// Stand-in for the Compose suspend lambda m_2's kinds 0 and 2 build under its shrunk name: it calls
// the drag block with the state and the inputs.
package androidx.compose.foundation.text.selection

class s0_2(
    private val kind: Int,
    private val block: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val state: Any?,
    private val unused: Any?,
) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(inputs: Any?) {
        (block as suspend (Any?, Any?, Any?) -> Any?).invoke(state, inputs, kind)
    }
}
