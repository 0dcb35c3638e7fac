/*
 * Keeps the shirt size under one key of the app's default preferences: reading gives null until it
 * is set, and writing null removes the key.
 */
package app.settings

import androidx.core.content.edit
import preferences.AppPreferences

/** Profile values kept on the device until the server's profile carries them. */
object ProfilePrefs {
    var shirtSize: String?
        get() = AppPreferences.defaultPreferences.getString("shirt_size", null)
        set(value) = AppPreferences.defaultPreferences.edit { putString("shirt_size", value) }
}
