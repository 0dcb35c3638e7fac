/*
 * A smooth scroller whose vertical alignment comes from snap. LinearSmoothScroller reads -1 as the
 * top, 1 as the bottom and 0 as the nearest edge.
 */
package ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth-scrolls a list so that the target item ends at [snap] (1: the top, -1: the bottom). */
class TopSmoothScroller(context: Context, val snap: Int) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = snap
}
