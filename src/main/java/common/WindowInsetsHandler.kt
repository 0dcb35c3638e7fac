/*
 * Pads a view by the system bar insets and returns the insets unconsumed, so child views still
 * receive them.
 */
package common

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads a settings screen's root clear of the system bars: kinds 7 (fan-hub settings) and 21
 * (features) at the sides and top, their lists pad their own bottom; kind 25 (PIN code) on every side.
 */
class WindowInsetsHandler(val kind: Int, val fragment: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only kind 25 takes the bottom inset; other kinds keep their current bottom padding, so a
        // bottom padding of 0 stays 0 even under a 48 px bar.
        v.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = if (kind == 25) bars.bottom else v.paddingBottom)
        return insets
    }
}
