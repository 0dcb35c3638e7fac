/*
 * Writes a list of events on one SQLite connection by calling insertEvent for each event in list
 * order.
 */
package blocks

import androidx.sqlite.SQLiteConnection
import app.data.local.EventDao
import app.data.local.insertEvent
import nu.veldezo.event_core.data.model.Event

/** Stores the events, each replacing the row of its id. */
class EventsSaveBlock(val kind: Int, val dao: EventDao, val events: List<Event>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = events.forEach { insertEvent(connection, dao, it) }
}
