package overviewmodel

/** The last card of the events overview: how many events there are in all. */
data class ShowAllItem(val count: Int)
