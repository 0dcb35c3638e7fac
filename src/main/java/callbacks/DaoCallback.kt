/*
 * Reads the followed participants on a given connection and converts each row with the database's
 * EventConverters.
 */
package callbacks

import androidx.sqlite.SQLiteConnection
import app.data.local.ParticipantDao
import app.data.local.readParticipant
import app.eventdb.EventConverters
import nu.veldezo.event_core.data.model.Participant

/** The followed participants (`SELECT * FROM participant WHERE is_following`). */
class DaoCallback(val kind: Int, val dao: ParticipantDao) : (SQLiteConnection) -> List<Participant> {
    override fun invoke(connection: SQLiteConnection): List<Participant> =
        connection.prepare("SELECT * FROM participant WHERE is_following").use {
            val json = dao.database.getTypeConverter(EventConverters::class)
            // step returns false after the last row, so no matching rows give an empty list, and
            // use closes the statement even when reading throws.
            buildList { while (it.step()) add(readParticipant(it, json)) }
        }
}
