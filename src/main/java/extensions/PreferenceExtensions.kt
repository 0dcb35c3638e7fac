/*
 * Maps a key-value pair onto the SharedPreferences editor setter for its runtime type. The change
 * stays staged until the caller applies or commits the editor.
 */
package extensions

import android.content.SharedPreferences

object PreferenceExtensions {
    /** Puts the pair's value under its key with the setter of the value's type; null removes the key. */
    fun put(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        val (key, value) = pair
        // null is checked first, so it removes the key. Other types throw
        // IllegalArgumentException, and a Double such as 1.5 is rejected because no branch takes
        // it.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Cannot store ${value::class.java} in preferences")
        }
    }
}

/** [PreferenceExtensions.put] as an editor extension. */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>) = PreferenceExtensions.put(this, pair)
