/*
 * Sends the Supabase client's log messages to Android's log under the tag "Supabase".
 */
package platform

import android.util.Log
import io.github.jan.supabase.logging.LogLevel

/** The Supabase client's logging: its logger and the level used when the logger sets none. */
object PlatformLogging {
    val logger = Logger()
    val defaultLevel = LogLevel.INFO

    class Logger {
        var level: LogLevel? = null

        fun log(level: LogLevel, throwable: Throwable?, message: String) {
            // Levels ordered at or after ERROR go to Log.ERROR, and all others go to Log.INFO. A
            // throwable, if present, is added through its string form.
            Log.println(if (level >= LogLevel.ERROR) Log.ERROR else Log.INFO, "Supabase", "$message ${throwable ?: ""}")
        }
    }
}
