/*
 * Opens the private preferences file from the application instance on first access; every later
 * read reuses that same object.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import main.App

/** The preferences kept in the device backup (the profile's unique identifier). */
object AppStorage {
    val shouldBackupPreferences: SharedPreferences by lazy {
        App.instance.getSharedPreferences("should_backup_preferences", Context.MODE_PRIVATE)
    }
}
