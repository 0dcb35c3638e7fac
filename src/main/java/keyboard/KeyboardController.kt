/*
 * Hides the soft keyboard through InputMethodManager with the window token of the fragment's view;
 * before the view exists or after it is gone, hide does nothing. The controller is built on the
 * lazy's first read.
 */
package keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Shows and hides the soft keyboard for a fragment's view. */
class KeyboardController(private val fragment: Fragment) {
    fun hide() {
        val view = fragment.view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/** A fragment's keyboard controller, made on first use. */
fun lazyKeyboardController(fragment: Fragment): Lazy<KeyboardController> = lazy { KeyboardController(fragment) }
