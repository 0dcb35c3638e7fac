package app.storage

import android.content.Context
import android.content.SharedPreferences

/** The preferences kept in the device backup (the profile's unique identifier); [init] is called once by the Application. */
object AppStorage {
    lateinit var shouldBackupPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        shouldBackupPreferences = context.getSharedPreferences("should_backup_preferences", Context.MODE_PRIVATE)
    }
}
