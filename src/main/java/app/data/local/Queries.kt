package app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.shareddb.SharedConverters
import com.squareup.moshi.Types
import entity.CachedIds
import model.Country
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantDetail
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race

// Room query lambdas of the profile, participant, live passing, event and favourites tables; as in
// the other merged lambdas, kind only tells apart the DAO methods (suspend, Flow, LiveData) that
// share one statement.

private fun SQLiteStatement.textOrNull(column: String): String? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

private fun SQLiteStatement.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getLong(it) }

// The stored profile (the table holds the user's one profile).
class ProfileQuery(val dao: ProfileDao2, val kind: Int) : (SQLiteConnection) -> Profile? {
    override fun invoke(_connection: SQLiteConnection): Profile? = _connection.prepare("SELECT * FROM profile LIMIT 1").use { stmt ->
        if (!stmt.step()) return null
        val converters = dao.converters
        Profile(
            id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
            firstName = stmt.textOrNull("first_name"),
            lastName = stmt.textOrNull("last_name"),
            email = stmt.textOrNull("email"),
            country = stmt.textOrNull("country")?.let { Country(it) },
            gender = dao.database.getTypeConverter(SharedConverters::class).toGender(stmt.textOrNull("gender")),
            dateOfBirth = stmt.textOrNull("date_of_birth"),
            participant = converters.toParticipant(stmt.textOrNull("participant")),
            eventSettings = converters.fromJson(EventSettings::class.java, stmt.textOrNull("event_settings")),
        )
    }
}

// The participant with the given id.
class ParticipantQuery(val id: Long, val dao: ParticipantDao, val kind: Int) : (SQLiteConnection) -> Participant? {
    override fun invoke(_connection: SQLiteConnection): Participant? =
        _connection.prepare("SELECT * FROM participant WHERE id = ?").use { stmt ->
            stmt.bindLong(1, id)
            if (!stmt.step()) return null
            val converters = dao.database.getTypeConverter(app.eventdb.EventConverters::class)
            Participant(
                id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
                raceId = stmt.getLong(getColumnIndexOrThrow(stmt, "race_id")),
                firstName = stmt.textOrNull("first_name"),
                lastName = stmt.textOrNull("last_name"),
                startNumber = stmt.textOrNull("start_number"),
                state = ParticipantState.valueOf(stmt.getText(getColumnIndexOrThrow(stmt, "state"))),
                profile = converters.fromJson(ParticipantProfile::class.java, stmt.textOrNull("profile")),
                lastCheckpoint = stmt.textOrNull("last_checkpoint"),
                position = stmt.longOrNull("position")?.toInt(),
                result = stmt.textOrNull("result"),
                isFollowing = stmt.longOrNull("is_following")?.let { it != 0L },
                race = converters.fromJson(Race::class.java, stmt.textOrNull("race")),
                event = converters.fromJson(Event::class.java, stmt.textOrNull("event")),
                detailed = converters.fromJson(Types.newParameterizedType(List::class.java, ParticipantDetail::class.java), stmt.textOrNull("detailed")),
            )
        }
}

// The latest live passing of a participant.
class LivePassingQuery(val participantId: Long, val dao: LivePassingDao, val kind: Int) : (SQLiteConnection) -> LivePassing? {
    override fun invoke(_connection: SQLiteConnection): LivePassing? =
        _connection.prepare("SELECT * FROM live_passing WHERE participant_id = ? ORDER BY time DESC LIMIT 1").use { stmt ->
            stmt.bindLong(1, participantId)
            if (!stmt.step()) return null
            LivePassing(
                id = stmt.getLong(getColumnIndexOrThrow(stmt, "id")),
                participantId = stmt.getLong(getColumnIndexOrThrow(stmt, "participant_id")),
                timingLoopId = stmt.longOrNull("timing_loop_id"),
                time = dao.database.getTypeConverter(app.eventdb.EventConverters::class).toZonedDateTime(stmt.textOrNull("time")),
            )
        }
}

// The event with the given id (stored as the API sends it).
class EventQuery(val id: Long, val dao: EventDao, val kind: Int) : (SQLiteConnection) -> Event? {
    override fun invoke(_connection: SQLiteConnection): Event? =
        _connection.prepare("SELECT * FROM event WHERE id = ?").use { stmt ->
            stmt.bindLong(1, id)
            if (!stmt.step()) return null
            dao.database.getTypeConverter(app.eventdb.EventConverters::class).fromJson(Event::class.java, stmt.textOrNull("event"))
        }
}

// Writes one event (kind 0) or a list of events (other kinds).
class SaveEventBlock(val dao: EventDao, val events: Any, val kind: Int) : (SQLiteConnection) -> Unit {
    constructor(kind: Int, dao: EventDao, events: List<Event>) : this(dao, events, kind)

    override fun invoke(_connection: SQLiteConnection) =
        if (kind == 0) dao.console.insert(_connection, events as Event) else dao.console.insert(_connection, events as List<Event>)
}

// The cached favourite events.
class FavouriteCacheQuery(val dao: SettingsDao, val kind: Int) : (SQLiteConnection) -> CachedIds? {
    override fun invoke(_connection: SQLiteConnection): CachedIds? =
        _connection.prepare("SELECT * FROM favourite_events LIMIT 1").use { stmt ->
            if (!stmt.step()) return null
            CachedIds(
                ids = dao.database.getTypeConverter(app.eventdb.EventConverters::class)
                    .fromJson(Types.newParameterizedType(List::class.java, Event::class.java), stmt.textOrNull("ids")) ?: emptyList(),
                updatedAt = stmt.getLong(getColumnIndexOrThrow(stmt, "updated_at")),
            )
        }
}
