/*
 * Deletes every live_passing row of one participant through a prepared statement that use closes.
 */
package statements

import androidx.sqlite.SQLiteConnection

/** Deletes the live passings of participant [id]. */
class IdStatement(val id: Long, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM live_passing WHERE participant_id = ?").use {
            // SQLite parameters are numbered from 1.
            it.bindLong(1, id)
            it.step()
        }
    }
}
