/*
 * Callable statically from Java; "42" gives 42, while "4.2" and "9999999999999999999" give null.
 */
package numbers

object NumberParsing {
    /** Parses a decimal long; null when [text] is null or not a number. */
    @JvmStatic
    fun parseLong(text: String?): Long? = text?.toLongOrNull()
}
