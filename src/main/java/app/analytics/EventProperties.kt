/*
 * Flattens an analytics event's properties into a Bundle.
 */
package app.analytics

import android.os.Bundle

/** The properties sent with an analytics event: a label, the kind of item and its id. */
class EventProperties(val label: String? = null, val kind: Int = 0, val id: Long? = null) {
    /**
     * kind is always written, but label and id only when they are set. So EventProperties(kind =
     * 3) yields a Bundle holding only kind = 3.
     */
    fun toBundle(): Bundle = Bundle().apply {
        label?.let { putString("label", it) }
        putInt("kind", kind)
        id?.let { putLong("id", it) }
    }
}
