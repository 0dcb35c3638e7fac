/*
 * Sets a view's bottom padding to the navigation bar's bottom inset, overwriting whatever bottom
 * padding the layout gave, and returns the insets unconsumed for further dispatch.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Kind 23: pads a list's bottom by the navigation bar, so its last rows scroll clear of it. */
class InsetsPaddingListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        return insets
    }
}
