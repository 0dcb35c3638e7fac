/*
 * TextView that shows a sport's start icon and name, and can hide the name while keeping it as the
 * accessibility label.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.data.model.Sport

/** A sport's icon with its name; collapsed, only the icon shows. Each chip has its own id. */
class SportChip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var sport: Sport? = null
        private set

    init {
        id = View.generateViewId()
        // 4dp in pixels; for example, density 2.0 gives 8px.
        compoundDrawablePadding = (4 * resources.displayMetrics.density).toInt()
    }

    fun setSport(sport: Sport) {
        this.sport = sport
        setCompoundDrawablesRelativeWithIntrinsicBounds(sport.iconRes, 0, 0, 0)
        contentDescription = context.getString(sport.nameRes)
        text = contentDescription
    }

    fun setCollapsed(collapsed: Boolean) {
        // contentDescription stays, so screen readers still get the name; before setSport, both
        // are null.
        text = if (collapsed) null else contentDescription
    }
}
