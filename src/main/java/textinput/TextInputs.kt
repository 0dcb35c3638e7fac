/*
 * Adds a listener that reacts only to the keyboard's done action.
 */
package textinput

import android.view.inputmethod.EditorInfo
import android.widget.EditText

/** Runs [action] when the keyboard's done key is pressed in this field. */
fun EditText.onImeDone(action: () -> Unit) = setOnEditorActionListener { _, actionId, _ ->
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        action()
        // Returning true consumes the done action.
        true
    } else {
        // Other actions return false and keep their default handling.
        false
    }
}
