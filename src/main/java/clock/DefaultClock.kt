/*
 * Supplies the current epoch milliseconds from the system wall clock.
 */
package clock

/** The system clock. */
class DefaultClock {
    fun now(): Long = System.currentTimeMillis()
}
