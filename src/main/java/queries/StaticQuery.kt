/*
 * Runs a fixed DELETE statement chosen by kind on the given connection.
 */
package queries

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Fixed statements that clear local data, by [kind]. */
class StaticQuery(val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Kinds not listed here run nothing.
        when (kind) {
            // the anonymous settings, once a profile is saved
            9 -> connection.execSQL("DELETE FROM event_settings")
            14 -> connection.execSQL("DELETE FROM participant")
            // the profile and the participants stored with it
            16 -> {
                // The two tables are cleared one after the other on the same connection.
                connection.execSQL("DELETE FROM profile")
                connection.execSQL("DELETE FROM participant")
            }
            18 -> connection.execSQL("DELETE FROM rankings_cache")
            19 -> connection.execSQL("DELETE FROM ranking")
            21 -> connection.execSQL("DELETE FROM timeline")
        }
    }
}
