package extensions

import android.content.SharedPreferences

/** Puts a value of any stored kind under its key; a null value removes the key. */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>): SharedPreferences.Editor {
    val (key, value) = pair
    return when (value) {
        null -> remove(key)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        else -> throw IllegalArgumentException("Cannot store ${value::class.java.simpleName} under $key")
    }
}

object PreferenceExtensions {
    /** Puts the pair's value under its key with the setter of the value's type; null removes the key. */
    fun put(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        val (key, value) = pair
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
