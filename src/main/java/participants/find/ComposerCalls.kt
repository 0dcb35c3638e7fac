/*
 * Thin Composer extensions: i reports and stores whether a value changed, N and k0 read and write
 * the remembered slot, and T skips to the group's end.
 */
package participants.find

import androidx.compose.runtime.Composer

// The composer calls ParticipantItem makes, under their compiled names.

/** Whether the row's body runs: its arguments changed or the composer is not skipping. */
internal fun Composer.Q(flags: Int, changed: Boolean): Boolean = changed || !skipping

internal fun Composer.i(value: Any?): Boolean = changed(value)

internal fun Composer.N(): Any? = rememberedValue()

internal fun Composer.k0(value: Any?) = updateRememberedValue(value)

internal fun Composer.T() = skipToGroupEnd()
