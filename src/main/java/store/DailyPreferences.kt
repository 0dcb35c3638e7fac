/*
 * Turns a time into a yyyy-MM-dd day key, in the default time zone with US digits, and names the
 * key that counts today's shown sets.
 */
package store

import preferences.PreferenceKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Preferences kept for one day: each set holds the day it was shown on. */
class DailyPreferences {
    /** The key of the day [timeMillis] falls on. */
    fun dayKey(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    companion object {
        /** How many sets were shown today. */
        @JvmField
        val COUNT_KEY = PreferenceKey<Long>("count")
    }
}
