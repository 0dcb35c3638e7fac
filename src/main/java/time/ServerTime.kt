/*
 * Returns the device's wall clock, in milliseconds since the epoch.
 */
package time

/** The clock the server-timed calls are stamped with, in milliseconds. */
object ServerTime {
    fun millis(): Long = System.currentTimeMillis()
}
