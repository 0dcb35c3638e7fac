package com.bumptech.glide

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** A header under the app's compiled name: a holds its two slots, one over the other. */
object e_2 {
    @Composable
    @JvmStatic
    fun a(top: ComposableLambda, bottom: ComposableLambda) {
        Column {
            top(currentComposer, 0)
            bottom(currentComposer, 0)
        }
    }
}
