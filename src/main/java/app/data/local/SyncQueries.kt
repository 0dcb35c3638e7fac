/*
 * Holds the Room statement blocks that read and write the event, favourites cache, participant and
 * profile tables. Nested objects sit in these tables as JSON text. Each block turns that text back
 * into models through the EventConverters instance registered with the database. Each block takes
 * a connection, prepares its statement, steps once, closes it through use and returns null when no
 * row matches. readParticipant and textOrNull are shared, so every block maps columns by name in
 * the same way.
 */
package app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.eventdb.EventConverters
import app.shareddb.SharedConverters
import com.squareup.moshi.Types
import entity.CachedIds
import model.Country
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantDetail
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

// The queries the repositories run on the event, favourites, participant and profile tables.

private fun RoomDatabase.json() = getTypeConverter(EventConverters::class)

/**
 * Looks the column up by name, throwing if the result has no such column, and returns null for SQL
 * NULL instead of reading text.
 */
private fun SQLiteStatement.textOrNull(column: String): String? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

/** `SELECT * FROM event WHERE id = ?`; kind 0 reads once, kind 1 is the body of the observed flow. */
class EventQuery(val id: Long, val dao: EventDao, val kind: Int) : (SQLiteConnection) -> Event? {
    override fun invoke(connection: SQLiteConnection): Event? =
        connection.prepare("SELECT * FROM event WHERE id = ?").use {
            it.bindLong(1, id)
            // The whole event is stored as one JSON string in the event column, and a NULL column
            // is passed to fromJson as it is.
            if (it.step()) dao.database.json().fromJson<Event>(Event::class.java, it.textOrNull("event")) else null
        }
}

/** Stores one event, replacing the row of its id. */
class SaveEventBlock(val dao: EventDao, val event: Event, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) = insertEvent(connection, dao, event)
}

internal fun insertEvent(connection: SQLiteConnection, dao: EventDao, event: Event) {
    connection.prepare("INSERT OR REPLACE INTO event (id, event) VALUES (?, ?)").use {
        it.bindLong(1, event.id)
        // toJson must return text, because the !! throws on null before step runs, so nothing is
        // written.
        it.bindText(2, dao.database.json().toJson(Event::class.java, event)!!)
        it.step()
    }
}

/** The cached favourite events (the one row of favourite_events_cache), or null. */
class FavouriteCacheQuery(val dao: SettingsDao, val kind: Int) : (SQLiteConnection) -> CachedIds? {
    override fun invoke(connection: SQLiteConnection): CachedIds? =
        connection.prepare("SELECT * FROM favourite_events_cache LIMIT 1").use {
            // This return leaves invoke itself. use still closes the statement, because it is
            // inline and closes in a finally block.
            if (!it.step()) return null
            // The ids column is read as a JSON list of Event objects. Types builds the List<Event>
            // type that a generic list needs.
            val events = dao.database.json().fromJson<List<Event>>(
                Types.newParameterizedType(List::class.java, Event::class.java),
                it.textOrNull("ids"),
            )
            // A null list becomes an empty one, so callers always get a list. updated_at is read
            // as a plain long.
            CachedIds(events.orEmpty(), it.getLong(getColumnIndexOrThrow(it, "updated_at")))
        }
}

/** `SELECT * FROM participant WHERE id = ?`: kind 0 for a flow, 1 read once, 2 and 3 for LiveData. */
class ParticipantQuery(val id: Long, val dao: ParticipantDao, val kind: Int) : (SQLiteConnection) -> Participant? {
    override fun invoke(connection: SQLiteConnection): Participant? =
        connection.prepare("SELECT * FROM participant WHERE id = ?").use {
            it.bindLong(1, id)
            if (it.step()) readParticipant(it, dao.database.json()) else null
        }
}

/** The stored profile (`SELECT * FROM profile`), or null; the kinds differ only in who observes it. */
class ProfileQuery(val dao: ProfileDao2, val kind: Int) : (SQLiteConnection) -> Profile? {
    override fun invoke(connection: SQLiteConnection): Profile? =
        connection.prepare("SELECT * FROM profile LIMIT 1").use {
            if (!it.step()) return null
            val json = dao.database.json()
            Profile(
                id = it.getLong(getColumnIndexOrThrow(it, "id")),
                firstName = it.textOrNull("first_name"),
                lastName = it.textOrNull("last_name"),
                email = it.textOrNull("email"),
                country = it.textOrNull("country")?.let(::Country),
                gender = dao.database.getTypeConverter(SharedConverters::class).toGender(it.textOrNull("gender")),
                dateOfBirth = it.textOrNull("date_of_birth"),
                participant = json.toParticipant(it.textOrNull("participant")),
                eventSettings = json.fromJson(EventSettings::class.java, it.textOrNull("event_settings")),
                avatarUrl = it.textOrNull("avatar_url"),
            )
        }
}

internal fun readParticipant(row: SQLiteStatement, json: EventConverters): Participant {
    // The indexes of the nullable non-text columns are fetched once, so the null check and the
    // read use the same index.
    val position = getColumnIndexOrThrow(row, "position")
    val following = getColumnIndexOrThrow(row, "is_following")
    return Participant(
        id = row.getLong(getColumnIndexOrThrow(row, "id")),
        raceId = row.getLong(getColumnIndexOrThrow(row, "race_id")),
        firstName = row.textOrNull("first_name"),
        lastName = row.textOrNull("last_name"),
        startNumber = row.textOrNull("start_number"),
        state = ParticipantState.valueOf(row.getText(getColumnIndexOrThrow(row, "state"))),
        profile = json.fromJson(ParticipantProfile::class.java, row.textOrNull("profile")),
        lastCheckpoint = row.textOrNull("last_checkpoint"),
        position = if (row.isNull(position)) null else row.getLong(position).toInt(),
        result = row.textOrNull("result"),
        isFollowing = if (row.isNull(following)) null else row.getBoolean(following),
        race = json.fromJson(Race::class.java, row.textOrNull("race")),
        event = json.fromJson(Event::class.java, row.textOrNull("event")),
        detailed = json.fromJson(Types.newParameterizedType(List::class.java, ParticipantDetail::class.java), row.textOrNull("detailed")),
    )
}
