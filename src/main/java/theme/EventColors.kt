/*
 * Gives the primary colour as an int, taken as the default colour of AppTheme's list, and a fixed
 * accent.
 */
package theme

import android.content.res.ColorStateList

/** The event's colours: its primary colour (from [AppTheme]) and its accent. */
object EventColors {
    /**
     * toInt keeps the ARGB bits, so the Int is negative.
     */
    const val ACCENT = 0xFFE65100.toInt()

    fun primary(): Int = primaryTintList().defaultColor

    fun accent(): Int = ACCENT

    fun primaryTintList(): ColorStateList = AppTheme.primaryColorStateList()
}
