/*
 * Reads every event_settings row over a raw SQLite connection. Each settings column is decoded as
 * JSON with the database's EventConverters and paired with the row's event_id.
 */
package dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.local.EventSettingsDao
import app.eventdb.EventConverters
import entity.EventSettingsEntity
import nu.veldezo.event_core.data.model.EventSettings

/** The settings the anonymous user [userId] stored on this device, one row per event. */
class AnonymousSettingsCallback(val userId: String, val dao: EventSettingsDao, val kind: Int) :
    (SQLiteConnection) -> List<EventSettingsEntity> {
    override fun invoke(connection: SQLiteConnection): List<EventSettingsEntity> =
        connection.prepare("SELECT * FROM event_settings").use {
            // Returns the converter instance registered with the database, looked up once for all
            // rows.
            val json = dao.database.getTypeConverter(EventConverters::class)
            buildList {
                while (it.step()) {
                    val settings = json.fromJson<EventSettings>(EventSettings::class.java, it.getText(getColumnIndexOrThrow(it, "settings")))
                    // If the JSON decodes to null, the !! throws, and that failure ends the whole
                    // read.
                    add(EventSettingsEntity(it.getLong(getColumnIndexOrThrow(it, "event_id")), settings!!))
                }
            }
        }
}
