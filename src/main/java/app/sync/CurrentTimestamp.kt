package app.sync

/** Now, in milliseconds: the time the race and ranking requests are stamped with. */
fun currentTimestamp(): Long = System.currentTimeMillis()
