package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The app's button. */
open class EventButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)
