/*
 * Collects edits to typed preferences before they are applied.
 */
package preferences

/** A typed preference key. */
data class PreferenceKey<T>(val name: String)

/** Preferences being edited: values by key. */
class MutablePreferenceMap {
    /**
     * Insertion-ordered, so asMap lists keys in the order they were first set.
     */
    private val values = LinkedHashMap<PreferenceKey<*>, Any>()

    /**
     * Returns a copy, so later edits do not change a map that was already handed out.
     */
    fun asMap(): Map<PreferenceKey<*>, Any> = values.toMap()

    fun <T : Any> set(key: PreferenceKey<T>, value: T) {
        values[key] = value
    }

    fun remove(key: PreferenceKey<*>) {
        values.remove(key)
    }
}
