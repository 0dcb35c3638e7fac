/*
 * Contract for the elapsed, gun and net time strings of a row.
 */
package model

import android.content.Context

/** Formats a participant's times for their row. */
interface ResultFormatter {
    fun elapsedTime(): String

    fun gunTime(context: Context, reference: Any?): String

    fun netTime(context: Context): String
}
