/*
 * Room data access objects written directly against the androidx.sqlite connection API. Each DAO
 * holds the RoomDatabase it was built from. Most define console, an InsertAdapter whose binder
 * maps one entity onto the placeholders of an INSERT OR REPLACE statement, and their suspend
 * writes pass that adapter a connection through performSuspending. Structured fields are stored as
 * JSON text through the database's registered EventConverters, enums by name and times through
 * fromZonedDateTime. Reads run once through performSuspending, or Room re-runs them on every
 * change to a named table through createFlow or createLiveData.
 */
package app.data.local

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.CachedIds
import entity.EventSettingsEntity
import java.util.UUID
import nu.veldezo.event_core.data.model.GpsPing
import nu.veldezo.event_core.data.model.MessageVisibility
import nu.veldezo.event_core.data.model.MibenixMessage
import app.eventdb.EventConverters
import app.shareddb.SharedConverters
import com.squareup.moshi.Types
import entity.Cheer
import entity.ContactInfo
import entity.ParticipantMultiSportStats
import entity.ParticipantPassing
import entity.ParticipantSplit
import entity.RankingsCache
import entity.TimetableCache
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantDetail
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.shared.data.model.Pagination
import snapshot.ParticipantSnapshot

// The DAOs EventDatabase hands out (DaoProvider). Each keeps its database and, where rows are
// written one entity at a time, the insert adapter of its table as console.

// An insert adapter from its statement and the binding of one entity.
class InsertAdapter<T>(private val sql: String, private val binder: SQLiteStatement.(T) -> Unit) : EntityInsertAdapter<T>() {
    /**
     * Room prepares this SQL each time the adapter inserts.
     */
    override fun createQuery() = sql
    /**
     * Runs binder with the statement as receiver, so binder bodies can call bindLong and the like
     * directly. Bind indexes start at 1.
     */
    override fun bind(statement: SQLiteStatement, entity: T) = statement.binder(entity)
}

/**
 * Asks Room for the registered EventConverters instance on every call. The DAOs that wrap it in
 * lazy resolve it only once.
 */
private fun RoomDatabase.converters() = getTypeConverter(EventConverters::class)

/**
 * Serializes value with toJson for the given reflective type, then binds the resulting text. The
 * type must match the value's runtime shape, for example listType(ListUpdate::class.java) for a
 * List<ListUpdate>.
 */
private fun SQLiteStatement.bindJson(index: Int, converters: EventConverters, type: java.lang.reflect.Type, value: Any?) =
    bindTextOrNull(index, converters.toJson(type, value))

/**
 * Builds the Moshi type for List<element>, so listType(String::class.java) describes List<String>.
 */
private fun listType(element: Class<*>) = Types.newParameterizedType(List::class.java, element)

// The timeline document (table timeline).
class RaceDao(val database: RoomDatabase) {
    fun converters() = database.converters()

    // Five placeholders are filled in column order. Storing a timeline whose key already exists
    // deletes the old row and inserts this one.
    val console = InsertAdapter<Timeline>("INSERT OR REPLACE INTO `timeline` (`id`,`pagination`,`header`,`shortcuts`,`updates`) VALUES (?,?,?,?,?)") {
        // Looked up once per bound timeline and reused for the four converted columns.
        val converters = converters()
        bindLong(1, it.id)
        bindJson(2, converters, Pagination::class.java, it.pagination)
        bindJson(3, converters, listType(TimelineHeaderComponent::class.java), it.header)
        // Shortcuts go through their own converter method rather than the generic JSON path.
        bindTextOrNull(4, converters.fromShortcuts(it.shortcuts))
        bindJson(5, converters, listType(ListUpdate::class.java), it.updates)
    }
}

class ParticipantDao(val database: RoomDatabase) {
    /**
     * Fourteen placeholders are bound below in the same order as the column list, so changing one
     * means changing both.
     */
    val console = InsertAdapter<Participant>(
        "INSERT OR REPLACE INTO `participant` (`id`,`race_id`,`first_name`,`last_name`,`start_number`,`state`,`profile`,`last_checkpoint`,`position`,`result`,`is_following`,`race`,`event`,`detailed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    ) {
        // Looked up once per bound participant for its JSON columns.
        val converters = database.converters()
        bindLong(1, it.id)
        bindLong(2, it.raceId)
        bindTextOrNull(3, it.firstName)
        bindTextOrNull(4, it.lastName)
        bindTextOrNull(5, it.startNumber)
        bindText(6, it.state.name)
        bindJson(7, converters, ParticipantProfile::class.java, it.profile)
        bindTextOrNull(8, it.lastCheckpoint)
        // bindLong takes a non-null Long, so a null position is bound as SQL NULL explicitly.
        // Position 7 is stored as 7.
        if (it.position == null) bindNull(9) else bindLong(9, it.position.toLong())
        bindTextOrNull(10, it.result)
        // bindBoolean stores true as 1 and false as 0. A null stays NULL, so it remains distinct
        // from false.
        if (it.isFollowing == null) bindNull(11) else bindBoolean(11, it.isFollowing)
        bindJson(12, converters, Race::class.java, it.race)
        bindJson(13, converters, Event::class.java, it.event)
        bindJson(14, converters, listType(ParticipantDetail::class.java), it.detailed)
    }

    /**
     * In effect this changes only is_following. The id is bound both as the new value and in the
     * WHERE clause, so the row keeps its id. OR ABORT makes a constraint failure abort this
     * statement with an exception. A snapshot whose id matches no row updates nothing.
     */
    val participantUpdater = object : EntityDeleteOrUpdateAdapter<ParticipantSnapshot>() {
        override fun createQuery() = "UPDATE OR ABORT `participant` SET `id` = ?,`is_following` = ? WHERE `id` = ?"
        override fun bind(statement: SQLiteStatement, entity: ParticipantSnapshot) {
            statement.bindLong(1, entity.id)
            if (entity.isFollowing == null) statement.bindNull(2) else statement.bindBoolean(2, entity.isFollowing)
            statement.bindLong(3, entity.id)
        }
    }

    /**
     * Runs on a writable connection inside one transaction. Either every participant in the list
     * is stored or, if any bind or step throws, none is.
     */
    suspend fun insertAll(participants: List<Participant>) =
        performSuspending(database, false, true) { console.insert(it, participants) }

    suspend fun upsertParticipant(participant: Participant) =
        performSuspending(database, false, true) { console.insert(it, participant) }
}

class ProfileDao2(val database: RoomDatabase) {
    /**
     * Resolved on the first bind and then reused for the rest of this DAO's lifetime.
     */
    val converters by lazy { database.converters() }

    val console = InsertAdapter<Profile>(
        "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`email`,`country`,`gender`,`date_of_birth`,`participant`,`event_settings`,`avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?)"
    ) {
        bindLong(1, it.id)
        bindTextOrNull(2, it.firstName)
        bindTextOrNull(3, it.lastName)
        bindTextOrNull(4, it.email)
        // Only the country code is stored, not the Country object.
        bindTextOrNull(5, it.country?.code)
        // Gender goes through SharedConverters, which is looked up anew for every bound profile.
        bindTextOrNull(6, database.getTypeConverter(SharedConverters::class).fromGender(it.gender))
        bindTextOrNull(7, it.dateOfBirth)
        bindTextOrNull(8, converters.fromParticipant(it.participant))
        bindJson(9, converters, EventSettings::class.java, it.eventSettings)
        bindTextOrNull(10, it.avatarUrl)
    }

    /**
     * A read-only lookup outside any transaction. ProfileQuery runs the query itself.
     */
    suspend fun getProfile(): Profile? = performSuspending(database, true, false, ProfileQuery(this, 0))

    /** The stored profile, anew on each change of the profile table. */
    fun get() = androidx.room.coroutines.createFlow(database, false, arrayOf("profile"), ProfileQuery(this, 1))
}

class PoiCacheDao(val database: RoomDatabase) {
    /**
     * This is a Lazy object rather than a delegate, so the binder reads converters.value. The
     * first read resolves it.
     */
    val converters = lazy { database.converters() }

    /**
     * The POIs of one race and event are stored together in a single text column built by
     * fromPoiList.
     */
    val console = InsertAdapter<PoiCache>("INSERT OR REPLACE INTO `poi_cache` (`eventId`,`raceId`,`pois`) VALUES (?,?,?)") {
        bindLong(1, it.eventId)
        bindLong(2, it.raceId)
        bindTextOrNull(3, converters.value.fromPoiList(it.pois))
    }

    /**
     * The arguments reach CacheLookupQuery as raceId then eventId. The read is read-only and
     * outside a transaction, and its untyped result is cast to PoiCache?.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPoiCache(raceId: Long, eventId: Long): PoiCache? =
        performSuspending(database, true, false, CacheLookupQuery(0, raceId, eventId, this)) as PoiCache?

    @Suppress("UNCHECKED_CAST")
    fun observePoiCache(raceId: Long, eventId: Long): LiveData<PoiCache?> =
        database.invalidationTracker.createLiveData(arrayOf("poi_cache"), false, CacheLookupQuery(1, raceId, eventId, this)) as LiveData<PoiCache?>

    /**
     * Empties the whole table in one transaction. use closes the statement even when step throws.
     */
    suspend fun deleteAll() = performSuspending(database, false, true) { it.prepare("DELETE FROM poi_cache").use { stmt -> stmt.step() } }
}

// The cached ranking pages (table rankings_cache).
class ArticleDao(val database: RoomDatabase) {
    val converters = lazy { database.converters() }

    /**
     * A whole RankingPagedCollection is stored as one JSON text column.
     */
    val console = InsertAdapter<RankingsCache>("INSERT OR REPLACE INTO `rankings_cache` (`eventId`,`rankingId`,`rankings`) VALUES (?,?,?)") {
        bindLong(1, it.eventId)
        bindLong(2, it.rankingId)
        bindJson(3, converters.value, RankingPagedCollection::class.java, it.rankings)
    }

    /**
     * Passes rankingId then eventId on to CacheLookupQuery and casts the untyped result to
     * RankingsCache?.
     */
    suspend fun lookup(rankingId: Long, eventId: Long): RankingsCache? =
        performSuspending(database, true, false, CacheLookupQuery(2, rankingId, eventId, this)) as RankingsCache?

    suspend fun insert(cache: RankingsCache) = performSuspending(database, false, true) { console.insert(it, cache) }
}

// The filters set on rankings (table ranking_filter).
class NotificationsDao(val database: RoomDatabase) {
    val console = InsertAdapter<RankingFilter>("INSERT OR REPLACE INTO `ranking_filter` (`rankingId`,`key`,`value`) VALUES (?,?,?)") {
        bindLong(1, it.rankingId)
        bindText(2, it.key)
        bindText(3, it.value)
    }
}

// The shortcuts of the event (table shortcuts).
class EventFilterDao(val database: RoomDatabase) {
    val console = RoomEntityInsertionAdapter(2)
}

class LivePassingDao(val database: RoomDatabase) {
    val console = InsertAdapter<LivePassing>("INSERT OR REPLACE INTO `live_passing` (`id`,`participant_id`,`timing_loop_id`,`time`) VALUES (?,?,?,?)") {
        bindLong(1, it.id)
        bindLong(2, it.participantId)
        // Here a null timingLoopId is stored as NULL. In participant_passing, the loop id is
        // always bound as a number.
        if (it.timingLoopId == null) bindNull(3) else bindLong(3, it.timingLoopId)
        // The time is stored as text through fromZonedDateTime, the same form the passing and
        // cheer tables use.
        bindTextOrNull(4, database.converters().fromZonedDateTime(it.time))
    }
}

// The weather alerts of the event (table weather_alerts).
class WeatherAlertDao(val database: RoomDatabase) {
    val console = WeatherEntityInsertAdapter(WeatherRepository(database), 2)
}

class ContactInfoDao(val database: RoomDatabase) {
    val console = InsertAdapter<ContactInfo>("INSERT OR REPLACE INTO `contact_info` (`id`,`name`,`phone`,`email`) VALUES (?,?,?,?)") {
        bindLong(1, it.id)
        bindTextOrNull(2, it.name)
        bindTextOrNull(3, it.phone)
        bindTextOrNull(4, it.email)
    }
}

class ParticipantMultiSportStatsDao(val database: RoomDatabase) {
    val console = InsertAdapter<ParticipantMultiSportStats>(
        "INSERT OR REPLACE INTO `participant_multi_sport_stats` (`participant_id`,`sport`,`time`) VALUES (?,?,?)"
    ) {
        bindLong(1, it.participantId)
        bindText(2, it.sport)
        bindTextOrNull(3, it.time)
    }
}

class ParticipantPassingsDao(val database: RoomDatabase) {
    val console = InsertAdapter<ParticipantPassing>(
        "INSERT OR REPLACE INTO `participant_passing` (`id`,`participant_id`,`timing_loop_id`,`time`) VALUES (?,?,?,?)"
    ) {
        bindLong(1, it.id)
        bindLong(2, it.participantId)
        bindLong(3, it.timingLoopId)
        bindTextOrNull(4, database.converters().fromZonedDateTime(it.time))
    }
}

class ParticipantSplitsDao(val database: RoomDatabase) {
    val console = InsertAdapter<ParticipantSplit>(
        "INSERT OR REPLACE INTO `participant_split` (`id`,`participant_id`,`name`,`time`) VALUES (?,?,?,?)"
    ) {
        bindLong(1, it.id)
        bindLong(2, it.participantId)
        bindText(3, it.name)
        bindTextOrNull(4, it.time)
    }
}

class CheerDao(val database: RoomDatabase) {
    val console = InsertAdapter<Cheer>("INSERT OR REPLACE INTO `cheer` (`id`,`participant_id`,`message`,`created_at`) VALUES (?,?,?,?)") {
        bindLong(1, it.id)
        bindLong(2, it.participantId)
        bindTextOrNull(3, it.message)
        bindTextOrNull(4, database.converters().fromZonedDateTime(it.createdAt))
    }
}

class TimetableCacheDao(val database: RoomDatabase) {
    val console = InsertAdapter<TimetableCache>("INSERT OR REPLACE INTO `timetable_cache` (`eventId`,`items`) VALUES (?,?)") {
        bindLong(1, it.eventId)
        // Timetable items are written as one JSON text typed List<Map>, so each item goes in as a
        // plain map.
        bindJson(2, database.converters(), Types.newParameterizedType(List::class.java, Map::class.java), it.items)
    }
}

// The points of interest of the event (table poi); the list comes as the API returns it.
class PoiDao(val database: RoomDatabase) {
    /**
     * Each element must be a Poi, or the cast throws ClassCastException.
     */
    val console = InsertAdapter<Any>("INSERT OR REPLACE INTO `poi` (`id`,`name`,`latitude`,`longitude`) VALUES (?,?,?,?)") {
        val poi = it as Poi
        bindLong(1, poi.id)
        bindText(2, poi.name)
        bindDouble(3, poi.latitude)
        bindDouble(4, poi.longitude)
    }
}

class FavouriteEventsDao(val database: RoomDatabase)

class MessageCacheDao(val database: RoomDatabase)

class EventSettingsDao(val database: RoomDatabase) {
    /**
     * Prepares its statement directly rather than through an adapter, on a writable connection
     * inside a transaction.
     */
    suspend fun insert(entity: EventSettingsEntity) = performSuspending(database, false, true) { connection ->
        connection.prepare("INSERT OR REPLACE INTO `event_settings` (`event_id`,`settings`) VALUES (?,?)").use {
            it.bindLong(1, entity.eventId)
            // bindText needs a string, so a null from toJson throws NullPointerException here and
            // the transaction rolls back with nothing written.
            it.bindText(2, database.converters().toJson(EventSettings::class.java, entity.settings)!!)
            it.step()
        }
    }
}

class EventDao(val database: RoomDatabase)

// The GPS positions received live (table gps_ping, one row per participant id).
class ParticipantStatsDao(val database: RoomDatabase) {
    val console = InsertAdapter<GpsPing>("INSERT OR REPLACE INTO `gps_ping` (`id`,`latitude`,`longitude`,`timestamp`) VALUES (?,?,?,?)") {
        bindLong(1, it.id)
        bindDouble(2, it.latitude)
        bindDouble(3, it.longitude)
        bindLong(4, it.timestamp)
    }

    /**
     * Writes all the pings in the list in one transaction.
     */
    suspend fun insertAll(pings: List<GpsPing>) = performSuspending(database, false, true) { console.insert(it, pings) }

    // Runs a `SELECT * FROM gps_ping` query whose placeholders take ids.
    fun readPings(connection: SQLiteConnection, query: String, ids: List<Long>): List<GpsPing> =
        connection.prepare(query).use {
            // Placeholders are numbered from 1, so the first id binds at index 1. The query must
            // hold exactly as many placeholders as there are ids.
            ids.forEachIndexed { index, id -> it.bindLong(index + 1, id) }
            // Columns are read from index 0 as id, latitude, longitude and timestamp, so the query
            // must return them in that order. step returns false once the rows run out.
            buildList { while (it.step()) add(GpsPing(it.getLong(0), it.getDouble(1), it.getDouble(2), it.getLong(3))) }
        }
}

// The fan-hub messages (table cheer_message).
class CheerMessageDao(val database: RoomDatabase) {
    /**
     * Eight placeholders. The id, date, text and visibility are always bound as non-null text.
     */
    val console = InsertAdapter<MibenixMessage>(
        "INSERT OR REPLACE INTO `cheer_message` (`id`,`author`,`avatar`,`date`,`message`,`visibility`,`reactions`,`race_id`) VALUES (?,?,?,?,?,?,?,?)"
    ) {
        // The UUID is stored as its string form, the same form delete and updateVisibility bind to
        // find the row.
        bindText(1, it.id.toString())
        bindTextOrNull(2, it.author)
        bindTextOrNull(3, it.avatar)
        // bindText takes no null, so a date converter that returns null throws
        // NullPointerException before the insert.
        bindText(4, database.converters().fromZonedDateTime(it.date)!!)
        bindText(5, it.message)
        // Stored by enum constant name, so the stored values depend on the MessageVisibility
        // constant names.
        bindText(6, it.visibility.name)
        // Reactions become one JSON text typed List<String>.
        bindJson(7, database.converters(), listType(String::class.java), it.reactions)
        bindLong(8, it.raceId)
    }

    suspend fun insert(message: MibenixMessage) = performSuspending(database, false, true) { console.insert(it, message) }

    /**
     * Deletes the row with this UUID text. If none matches, nothing changes and no error is
     * raised.
     */
    suspend fun delete(id: UUID) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM `cheer_message` WHERE `id` = ?").use { it.bindText(1, id.toString()); it.step() }
    }

    /**
     * Sets the visibility, by enum name, on the matching row only. The other columns stay as they
     * are.
     */
    suspend fun updateVisibility(id: UUID, visibility: MessageVisibility) = performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE `cheer_message` SET `visibility` = ? WHERE `id` = ?").use {
            it.bindText(1, visibility.name)
            it.bindText(2, id.toString())
            it.step()
        }
    }
}

class ProfileDao(val database: RoomDatabase)

class SplitsDao(val database: RoomDatabase)

// The cached favourite events (table favourite_events_cache, one row).
class SettingsDao(val database: RoomDatabase) {
    /**
     * The id is fixed at 0, so each save replaces the single row rather than adding another.
     */
    suspend fun saveFavouriteCache(cache: CachedIds) = performSuspending(database, false, true) { connection ->
        connection.prepare("INSERT OR REPLACE INTO `favourite_events_cache` (`id`,`ids`,`updated_at`) VALUES (0,?,?)").use {
            // The ids are serialized as JSON with the List<Event> type, and updated_at is bound as
            // a raw long.
            it.bindText(1, database.converters().toJson(listType(Event::class.java), cache.ids)!!)
            it.bindLong(2, cache.updatedAt)
            it.step()
        }
    }
}
