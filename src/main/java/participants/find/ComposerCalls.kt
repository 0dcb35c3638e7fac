package participants.find

import g3.t_2

// The composer calls ParticipantItem makes, under their compiled names.

/** Whether the row's body runs: its arguments changed or the composer is not skipping. */
internal fun t_2.Q(flags: Int, changed: Boolean): Boolean = changed || !skipping

internal fun t_2.i(value: Any?): Boolean = changed(value)

internal fun t_2.N(): Any? = rememberedValue()

internal fun t_2.k0(value: Any?) = updateRememberedValue(value)

internal fun t_2.T() = skipToGroupEnd()
