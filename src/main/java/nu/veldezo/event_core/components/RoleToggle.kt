package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/** One choice of a role list: a row with a check mark, checked by its screen (a tap does not toggle it). */
class RoleToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckedTextView(context, attrs)
