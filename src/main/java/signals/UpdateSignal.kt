package signals

/** The value posted to a live data to tell its observers to update. */
object UpdateSignal
