package analytics

/** The properties sent with an analytics event: a label, the kind of item and its id. */
class EventProperties(val label: String? = null, val kind: Int = 0, val id: Long? = null)
