/*
 * A single-method sink for the keys and values a store saves. Null values are allowed.
 */
package storage

// Collects the values a PreferenceStore saves.
fun interface Editor {
    fun put(key: String, value: String?)
}
