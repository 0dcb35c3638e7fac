/*
 * Stacks two slot lambdas in a Column, top then bottom, calling each with the current composer and
 * changed flags of 0.
 */
package header

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** The header: its two slots, one over the other. */
object HeaderColumn {
    @Composable
    @JvmStatic
    fun column(top: ComposableLambda, bottom: ComposableLambda) {
        Column {
            top(currentComposer, 0)
            bottom(currentComposer, 0)
        }
    }
}
