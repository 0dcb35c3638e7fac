package app.analytics

import android.os.Bundle

/** The parameters of an analytics event. */
class EventProperties(val values: Map<String, String> = emptyMap()) {
    fun toBundle(): Bundle = Bundle().apply { values.forEach { (key, value) -> putString(key, value) } }
}
