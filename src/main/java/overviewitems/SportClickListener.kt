package overviewitems

/** The events overview's third listener: told the event whose star was tapped. */
fun interface SportClickListener : (Any?) -> Any?
