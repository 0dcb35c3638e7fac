package callbacks

/** Handles the choice made in a list. */
interface SelectionHandler : kotlin.d_2
