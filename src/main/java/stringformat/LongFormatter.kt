/*
 * Joins a prefix, a Long's decimal text and a suffix, so wrap(5, "(", ")") gives "(5)".
 */
package stringformat

object LongFormatter {
    @JvmStatic
    fun wrap(value: Long, prefix: String, suffix: String): String = prefix + value + suffix
}
