/*
 * Supplies a constant source flag and the current epoch time.
 */
package config

object AppConfig {
    /** Whether the following list is asked for with its source left open (all sources). */
    fun isSourceEnabled(): Boolean = true

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
