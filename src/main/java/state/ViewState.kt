package state

/** A state a component host shows. */
interface ViewState
