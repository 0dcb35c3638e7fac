/*
 * Builds the event database on Room: the open delegate creates or drops every table listed in
 * TABLES, and the same list feeds the invalidation tracker and clearAllTables, so one entry there
 * is all a table needs to be created, observed and cleared. Each DAO accessor reads its own lazy
 * field, whose DaoProvider initializer gets this database and a fixed index, then casts the result
 * to the type the abstract database declares. The lazies are separate, so asking for one DAO never
 * builds another. The schema is version 1 with no automatic migrations, and createAllTables writes
 * its identity hash into room_master_table.
 */
package nu.veldezo.event_core.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.local.ArticleDao
import app.data.local.CheerDao
import app.data.local.CheerMessageDao
import app.data.local.ContactInfoDao
import app.data.local.EventDao
import app.data.local.EventFilterDao
import app.data.local.EventSettingsDao
import app.data.local.FavouriteEventsDao
import app.data.local.LivePassingDao
import app.data.local.MessageCacheDao
import app.data.local.NotificationsDao
import app.data.local.ParticipantDao
import app.data.local.ParticipantMultiSportStatsDao
import app.data.local.ParticipantPassingsDao
import app.data.local.ParticipantSplitsDao
import app.data.local.ParticipantStatsDao
import app.data.local.PoiCacheDao
import app.data.local.PoiDao
import app.data.local.ProfileDao
import app.data.local.ProfileDao2
import app.data.local.RaceDao
import app.data.local.RaceRepository
import app.data.local.RankingConverters
import app.data.local.SettingsDao
import app.data.local.SplitsDao
import app.data.local.TimetableCacheDao
import app.data.local.WeatherAlertDao
import app.data.local.WeatherRepository
import daos.CachedEntityDao
import daos.RankingsCacheDao
import app.eventdb.EventConverters
import app.shareddb.SharedConverters
import event.db.dao.DaoProvider
import kotlin.reflect.KClass

// The generated half of EventDatabase: the schema it creates and the DAOs it hands out (one each,
// built on first use by DaoProvider).
class EventDatabase_Impl : EventDatabase() {
    /**
     * Kotlin's lazy without a mode is synchronized, so each DaoProvider runs at most once per
     * database instance, even when several threads ask at once, and later reads return that same
     * DAO. Each field passes its own index, 0 to 29 in declaration order. Whatever DaoProvider
     * returns for an index must have the type that the matching accessor below casts to, or that
     * cast throws ClassCastException on first use.
     */
    private val _rankingsCacheDao = lazy(DaoProvider(this, 0))
    private val _favouriteEventsDao = lazy(DaoProvider(this, 1))
    private val _raceDao = lazy(DaoProvider(this, 2))
    private val _messageCacheDao = lazy(DaoProvider(this, 3))
    private val _eventFilterDao = lazy(DaoProvider(this, 4))
    private val _eventSettingsDao = lazy(DaoProvider(this, 5))
    private val _gpsTrackingDao = lazy(DaoProvider(this, 6))
    private val _participantPassingsDao = lazy(DaoProvider(this, 7))
    private val _weatherDao = lazy(DaoProvider(this, 8))
    private val _cheerDao = lazy(DaoProvider(this, 9))
    private val _eventDao = lazy(DaoProvider(this, 10))
    private val _participantStatsDao = lazy(DaoProvider(this, 11))
    private val _cheerMessageDao = lazy(DaoProvider(this, 12))
    private val _weatherAlertDao = lazy(DaoProvider(this, 13))
    private val _livePassingDao = lazy(DaoProvider(this, 14))
    private val _raceCacheDao = lazy(DaoProvider(this, 15))
    private val _participantDao = lazy(DaoProvider(this, 16))
    private val _participantSplitsDao = lazy(DaoProvider(this, 17))
    private val _participantMultiSportStatsDao = lazy(DaoProvider(this, 18))
    private val _notificationsDao = lazy(DaoProvider(this, 19))
    private val _timetableCacheDao = lazy(DaoProvider(this, 20))
    private val _poiDao = lazy(DaoProvider(this, 21))
    private val _profileDao = lazy(DaoProvider(this, 22))
    private val _profileDao2 = lazy(DaoProvider(this, 23))
    private val _contactInfoDao = lazy(DaoProvider(this, 24))
    private val _rankingsDao = lazy(DaoProvider(this, 25))
    private val _articleDao = lazy(DaoProvider(this, 26))
    private val _poiCacheDao = lazy(DaoProvider(this, 27))
    private val _splitsDao = lazy(DaoProvider(this, 28))
    private val _settingsDao = lazy(DaoProvider(this, 29))

    /**
     * Each accessor forces its lazy, which builds the DAO on the first call only, and narrows the
     * stored value with as. The type after as is what callers of the override receive, and a
     * mismatch shows up only at runtime, not at compile time.
     */
    override fun rankingsCacheDao() = _rankingsCacheDao.value as RankingsCacheDao
    override fun favouriteEventsDao() = _favouriteEventsDao.value as FavouriteEventsDao
    override fun raceDao() = _raceDao.value as RaceDao
    override fun messageCacheDao() = _messageCacheDao.value as MessageCacheDao
    override fun eventFilterDao() = _eventFilterDao.value as EventFilterDao
    override fun eventSettingsDao() = _eventSettingsDao.value as EventSettingsDao
    override fun gpsTrackingDao() = _gpsTrackingDao.value as CachedEntityDao
    override fun participantPassingsDao() = _participantPassingsDao.value as ParticipantPassingsDao
    override fun weatherDao() = _weatherDao.value as WeatherRepository
    override fun cheerDao() = _cheerDao.value as CheerDao
    override fun eventDao() = _eventDao.value as EventDao
    override fun participantStatsDao() = _participantStatsDao.value as ParticipantStatsDao
    override fun cheerMessageDao() = _cheerMessageDao.value as CheerMessageDao
    override fun weatherAlertDao() = _weatherAlertDao.value as WeatherAlertDao
    override fun livePassingDao() = _livePassingDao.value as LivePassingDao
    override fun raceCacheDao() = _raceCacheDao.value as RaceRepository
    override fun participantDao() = _participantDao.value as ParticipantDao
    override fun participantSplitsDao() = _participantSplitsDao.value as ParticipantSplitsDao
    override fun participantMultiSportStatsDao() = _participantMultiSportStatsDao.value as ParticipantMultiSportStatsDao
    override fun notificationsDao() = _notificationsDao.value as NotificationsDao
    override fun timetableCacheDao() = _timetableCacheDao.value as TimetableCacheDao
    override fun poiDao() = _poiDao.value as PoiDao
    override fun profileDao() = _profileDao.value as ProfileDao
    override fun profileDao2() = _profileDao2.value as ProfileDao2
    override fun contactInfoDao() = _contactInfoDao.value as ContactInfoDao
    override fun rankingsDao() = _rankingsDao.value as RankingConverters
    override fun articleDao() = _articleDao.value as ArticleDao
    override fun poiCacheDao() = _poiCacheDao.value as PoiCacheDao
    override fun splitsDao() = _splitsDao.value as SplitsDao
    override fun settingsDao() = _settingsDao.value as SettingsDao

    /**
     * The arguments are the schema version and the identity hash, passed twice: once as the
     * current hash and once as the legacy hash that Room may compare with the hash stored in an
     * existing database.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
        // Room calls this for a database that has no schema yet. It creates every table in TABLES
        // in list order, then the bookkeeping table and its single row.
        override fun createAllTables(connection: SQLiteConnection) {
            // Worked example: the poi_cache entry becomes CREATE TABLE IF NOT EXISTS `poi_cache`
            // (`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL,
            // PRIMARY KEY(`raceId`, `eventId`)). IF NOT EXISTS leaves an existing table untouched,
            // columns included, so editing a column string has no effect on a database that is
            // already there.
            TABLES.forEach { (name, columns) -> connection.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($columns)") }
            // Room's own table is not in TABLES, so dropAllTables, clearAllTables and the
            // invalidation tracker all leave it alone.
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps exactly one row, so a repeated run overwrites
            // the row rather than adding one. IDENTITY_HASH is put straight into the SQL text, so
            // it must not contain a quote.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
        }

        // Drops only the tables in TABLES, in list order. No column string declares REFERENCES, so
        // no drop can fail on a foreign key.
        override fun dropAllTables(connection: SQLiteConnection) =
            TABLES.forEach { (name, _) -> connection.execSQL("DROP TABLE IF EXISTS `$name`") }

        override fun onCreate(connection: SQLiteConnection) {}

        // Every open starts Room's invalidation tracking on this connection. That tracking is what
        // lets observers of the tables in TABLES learn of writes to them.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        // Before any migration runs, Room's FTS sync triggers are dropped, so a migration can
        // change tables without those triggers firing.
        override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Tracks every table in TABLES by name. The two empty maps mean there are no shadow tables and
     * no views, so only direct writes to these names notify observers.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES.map { it.first }.toTypedArray())

    /**
     * Deletes every row from each table in TABLES. The false flag says the schema has no foreign
     * keys, which matches the column strings, so no foreign-key handling is done around the
     * deletes.
     */
    override fun clearAllTables() = performClear(false, *TABLES.map { it.first }.toTypedArray())

    /**
     * Tells Room, for each DAO class, which type converter classes must be supplied before that
     * DAO can be built. ProfileDao2 needs both EventConverters and SharedConverters, and DAOs that
     * are not listed need none.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        RaceDao::class to listOf(EventConverters::class),
        ParticipantPassingsDao::class to listOf(EventConverters::class),
        WeatherRepository::class to listOf(EventConverters::class),
        CheerDao::class to listOf(EventConverters::class),
        WeatherAlertDao::class to listOf(EventConverters::class),
        LivePassingDao::class to listOf(EventConverters::class),
        RaceRepository::class to listOf(EventConverters::class),
        ParticipantDao::class to listOf(EventConverters::class),
        TimetableCacheDao::class to listOf(EventConverters::class),
        ProfileDao2::class to listOf(EventConverters::class, SharedConverters::class),
        EventDao::class to listOf(EventConverters::class),
        SettingsDao::class to listOf(EventConverters::class),
        ArticleDao::class to listOf(EventConverters::class),
        PoiCacheDao::class to listOf(EventConverters::class),
    )

    /**
     * There are no auto-migration specs and no auto-migrations. With VERSION at 1, raising the
     * version without supplying migrations leaves Room no path from version 1.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    /**
     * TABLES is the single schema list: createAllTables, dropAllTables, the invalidation tracker
     * and clearAllTables all iterate it, and each column string is pasted verbatim into SQL after
     * the backquoted name. Composite keys decide uniqueness. rankings_cache holds one row per
     * (rankingId, eventId) pair, and weather_day holds one per (date, selectedEventId).
     * weather_alerts takes its id from AUTOINCREMENT, so it can hold any number of alerts for the
     * same event.
     */
    private companion object {
        // The schema version Room compares with the version stored in the database file. Raising
        // it requires a migration from 1, since none is created here.
        const val VERSION = 1
        // Identifies this schema. createAllTables stores it in room_master_table, and it is passed
        // to the open delegate. It must be replaced whenever TABLES changes; otherwise an old
        // database and the new schema would still count as the same.
        const val IDENTITY_HASH = "1b4f0e7c2a9d4c1e8f3a6b5d7c9e0f12"

        // Each table with its columns, as the DAOs' statements read and write them.
        val TABLES = listOf(
            "race" to "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `start` TEXT, `distance` REAL NOT NULL, `state` TEXT, `sport` TEXT NOT NULL, `start_type` TEXT NOT NULL, `statistics` TEXT, `route` TEXT, `has_gps_timelines` INTEGER NOT NULL, `timelines` TEXT, `register_url` TEXT, `trigger_type` TEXT NOT NULL, `average_speed` REAL NOT NULL, PRIMARY KEY(`id`)",
            "participant" to "`id` INTEGER NOT NULL, `race_id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `start_number` TEXT, `state` TEXT NOT NULL, `profile` TEXT, `last_checkpoint` TEXT, `position` INTEGER, `result` TEXT, `is_following` INTEGER, `race` TEXT, `event` TEXT, `detailed` TEXT, PRIMARY KEY(`id`)",
            "profile" to "`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `country` TEXT, `gender` TEXT, `date_of_birth` TEXT, `participant` TEXT, `event_settings` TEXT, `avatar_url` TEXT, PRIMARY KEY(`id`)",
            "timeline" to "`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`)",
            "poi_cache" to "`eventId` INTEGER NOT NULL, `raceId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`raceId`, `eventId`)",
            "rankings_cache" to "`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `eventId`)",
            "ranking" to "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `race_id` INTEGER NOT NULL, `status` TEXT NOT NULL, `filterable` INTEGER NOT NULL, `timingType` TEXT NOT NULL, PRIMARY KEY(`id`)",
            "ranking_filter" to "`rankingId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`rankingId`, `key`)",
            "message_remote_keys" to "`messageId` BLOB NOT NULL, `prevKey` TEXT, `nextKey` TEXT, PRIMARY KEY(`messageId`)",
            "shortcuts" to "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`)",
            "weather_day" to "`date` TEXT NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `maxUvIndex` INTEGER NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`date`, `selectedEventId`)",
            "weather_hourly" to "`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `temperature` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, PRIMARY KEY(`dateTime`, `selectedEventId`)",
            "weather_alerts" to "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` TEXT, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL",
            "current_weather" to "`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, PRIMARY KEY(`id`)",
            "live_passing" to "`id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `timing_loop_id` INTEGER, `time` TEXT, PRIMARY KEY(`id`)",
            "contact_info" to "`id` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, PRIMARY KEY(`id`)",
            "participant_multi_sport_stats" to "`participant_id` INTEGER NOT NULL, `sport` TEXT NOT NULL, `time` TEXT, PRIMARY KEY(`participant_id`, `sport`)",
            "participant_passing" to "`id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `timing_loop_id` INTEGER NOT NULL, `time` TEXT, PRIMARY KEY(`id`)",
            "participant_split" to "`id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` TEXT, PRIMARY KEY(`id`)",
            "cheer" to "`id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `message` TEXT, `created_at` TEXT, PRIMARY KEY(`id`)",
            "timetable_cache" to "`eventId` INTEGER NOT NULL, `items` TEXT, PRIMARY KEY(`eventId`)",
            "poi" to "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`id`)",
            "event" to "`id` INTEGER NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id`)",
            "favourite_events_cache" to "`id` INTEGER NOT NULL, `ids` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`)",
            "event_settings" to "`event_id` INTEGER NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`event_id`)",
            "gps_ping" to "`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`)",
            "list_shortcuts_cache" to "`event_id` INTEGER NOT NULL, `shortcuts` TEXT NOT NULL, PRIMARY KEY(`event_id`)",
            "cheer_message" to "`id` TEXT NOT NULL, `author` TEXT, `avatar` TEXT, `date` TEXT NOT NULL, `message` TEXT NOT NULL, `visibility` TEXT NOT NULL, `reactions` TEXT NOT NULL, `race_id` INTEGER NOT NULL, PRIMARY KEY(`id`)",
        )
    }
}
