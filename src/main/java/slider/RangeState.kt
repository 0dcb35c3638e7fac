package slider

import androidx.compose.runtime.MutableFloatState

/** A dragged range: its start and end positions. */
class RangeState(val start: MutableFloatState, val end: MutableFloatState)
