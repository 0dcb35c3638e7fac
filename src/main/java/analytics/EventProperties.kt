package analytics

/** The properties sent with an analytics event. */
class EventProperties
