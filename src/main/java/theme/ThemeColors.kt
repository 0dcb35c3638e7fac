/*
 * Gives progress indicators AppTheme's primary colour list, new on each call.
 */
package theme

import android.content.res.ColorStateList

object ThemeColors {
    /** The tint of progress indicators: the event's primary colour. */
    fun primaryTint(): ColorStateList = AppTheme.primaryColorStateList()
}
