/*
 * Suppressing invisible-reference errors lets this file reach compose-foundation's internal
 * SelectionHandleInfoKey and SelectionHandleInfo and expose them under short names.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset

// The names the app's compiled code gives compose-foundation's cursor-handle semantics.

/** The cursor handle's position. */
fun interface l_2 {
    fun a(): Offset
}

internal object p0_2 {
    /** The semantics key of a selection handle's info. */
    val c get() = SelectionHandleInfoKey
}

internal typealias o0_2 = SelectionHandleInfo
