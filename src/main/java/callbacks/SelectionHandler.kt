package callbacks

/** Handles the choice made in a list. */
interface SelectionHandler
