/*
 * Non-lenient, so a 30th of February gives null instead of rolling over; a parsed date is midnight
 * in the device's default time zone.
 */
package parsing

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParsing {
    /** Parses an ISO date (yyyy-MM-dd); null when it is not one. */
    @JvmStatic
    fun parse(text: String): Date? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}
