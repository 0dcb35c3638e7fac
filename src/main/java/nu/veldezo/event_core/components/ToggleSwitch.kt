/*
 * Switch that tints thumb and track in one colour when checked and grey otherwise.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Switch

/** A switch whose "on" colour is set by the list it sits in. */
class ToggleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Switch(context, attrs) {
    /**
     * Gray until setSwitchColor is first called; the tints stay at their defaults until then.
     */
    var switchColor: Int = Color.GRAY
        private set

    fun setSwitchColor(color: Int) {
        switchColor = color
        // Matched in order: checked first, then the empty set, which matches every state.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        thumbTintList = ColorStateList(states, intArrayOf(color, Color.LTGRAY))
        trackTintList = ColorStateList(states, intArrayOf(color, Color.GRAY))
    }
}
