/*
 * Joins three strings end to end, so concat("a", "b", "c") gives "abc".
 */
package strings

object DaoMapHelper {
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix
}
