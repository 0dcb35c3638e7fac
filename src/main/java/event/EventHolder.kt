package event

// The id of the event the app shows, or null before one is chosen.
object EventHolder {
    @JvmStatic
    var eventId: Long? = null

    @JvmStatic
    fun currentEventId(): Long? = eventId
}
