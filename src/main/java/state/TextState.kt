package state

/** A text shown in an info row. */
data class TextState(val text: String)
