/*
 * Formats a LocalDate for display as text.
 */
package mapper

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Maps a value to the text a form shows; kind 7 shows a date (a date of birth) in the device's medium style. */
class ValueMapper(private val kind: Int) : (Any?) -> String {
    /**
     * Null gives an empty string; a value that is not a LocalDate throws ClassCastException.
     */
    override fun invoke(value: Any?): String =
        (value as LocalDate?)?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).orEmpty()
}
