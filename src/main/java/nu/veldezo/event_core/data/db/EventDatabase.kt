/*
 * Room database declaration: one abstract accessor per DAO, implemented by Room's generated
 * subclass, plus a factory that builds it on disk under NAME or in memory. The factory registers
 * two converter instances built with the caller's Moshi before building. It also turns on
 * destructive fallback, so a schema version with no migration wipes every table instead of failing
 * to open. Any schema change without a migration therefore loses all stored rows.
 */
package nu.veldezo.event_core.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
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
import app.eventdb.EventConverters
import app.shareddb.SharedConverters
import com.squareup.moshi.Moshi
import daos.CachedEntityDao
import daos.RankingsCacheDao

// The app's database ("database_event.db"); EventDatabase_Impl creates its tables and hands out its DAOs.
abstract class EventDatabase : RoomDatabase() {
    /**
     * Room supplies the body of each accessor; callers only obtain DAOs through these methods.
     */
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun favouriteEventsDao(): FavouriteEventsDao
    abstract fun raceDao(): RaceDao
    abstract fun messageCacheDao(): MessageCacheDao
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun eventSettingsDao(): EventSettingsDao
    abstract fun gpsTrackingDao(): CachedEntityDao
    abstract fun participantPassingsDao(): ParticipantPassingsDao
    abstract fun weatherDao(): WeatherRepository
    abstract fun cheerDao(): CheerDao
    abstract fun eventDao(): EventDao
    abstract fun participantStatsDao(): ParticipantStatsDao
    abstract fun cheerMessageDao(): CheerMessageDao
    abstract fun weatherAlertDao(): WeatherAlertDao
    abstract fun livePassingDao(): LivePassingDao
    abstract fun raceCacheDao(): RaceRepository
    abstract fun participantDao(): ParticipantDao
    abstract fun participantSplitsDao(): ParticipantSplitsDao
    abstract fun participantMultiSportStatsDao(): ParticipantMultiSportStatsDao
    abstract fun notificationsDao(): NotificationsDao
    abstract fun timetableCacheDao(): TimetableCacheDao
    abstract fun poiDao(): PoiDao
    abstract fun profileDao(): ProfileDao
    abstract fun profileDao2(): ProfileDao2
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun rankingsDao(): RankingConverters
    abstract fun articleDao(): ArticleDao
    abstract fun poiCacheDao(): PoiCacheDao
    abstract fun splitsDao(): SplitsDao
    abstract fun settingsDao(): SettingsDao

    /**
     * create is not cached: each call builds a separate database instance. The true argument to
     * fallbackToDestructiveMigration drops all tables, including ones Room does not manage, before
     * recreating them.
     */
    companion object {
        /**
         * The file name in the app's database directory; changing it starts a fresh, empty
         * database.
         */
        const val NAME = "database_event.db"

        // The database file of the app, with its type converters; a name of null keeps it in memory.
        fun create(context: Context, moshi: Moshi, name: String? = NAME): EventDatabase =
            (if (name == null) Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java)
            else Room.databaseBuilder(context, EventDatabase::class.java, name))
                .addTypeConverter(SharedConverters(moshi))
                .addTypeConverter(EventConverters(moshi))
                .fallbackToDestructiveMigration(true)
                .build()
    }
}
