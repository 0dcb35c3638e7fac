/*
 * Adds a TextInputEditText built from the layout's context at construction, so a layout declaring
 * this needs no nested edit field.
 */
package nu.veldezo.shared.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The app's labelled text input: a text input layout holding its own edit field. */
class VeldezoInput(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs) {
    init {
        addView(TextInputEditText(getContext()))
    }
}
