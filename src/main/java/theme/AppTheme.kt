/*
 * Holds the shown event as live data and builds colour state lists from one fixed primary colour.
 * The get-prefixed functions return the same lists as their plain counterparts.
 */
package theme

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.Event

/** The app's look: the event it shows and the colours taken from it. */
object AppTheme {
    private val PRIMARY = Color.rgb(0x1E, 0x5A, 0xA8)

    /** The event the app shows; screens redraw their themed parts when it changes. */
    val event = MutableLiveData<Event?>(null)

    /**
     * Each call builds a new list that has the same colour in every state.
     */
    fun primaryColorStateList(): ColorStateList = ColorStateList.valueOf(PRIMARY)

    fun getLoadingIndicatorTint(): ColorStateList = primaryColorStateList()

    /** Text on primary-coloured buttons: white, greyed while disabled. */
    fun buttonTextColor(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(Color.GRAY, Color.WHITE),
    )

    /**
     * The state sets are matched in order, so a disabled button gets grey, and the empty set then
     * gives white for everything else.
     */
    fun getButtonTextColor(): ColorStateList = buttonTextColor()
}
