package app.sync

import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.api.BaseUrl
import com.google.firebase.analytics.FirebaseAnalytics
import app.storage.AppStorage
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.MessageVisibilityAdapter
import nu.veldezo.event_core.data.moshi.UuidAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.GenderJsonAdapter
import okhttp3.OkHttpClient
import preferences.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A fresh backend stand-in and in-memory database, with the APIs and DAOs built as ProviderFactory builds them. */
class SyncGraph(dataFile: java.io.File = java.io.File(BackendStandIn.DATA_FILE)) : AutoCloseable {
    val server = BackendStandIn.start(dataFile)
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    val moshi: Moshi = Moshi.Builder()
        .add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).add(DurationAdapter()).add(MessageVisibilityAdapter())
        .add(UuidAdapter()).add(GenderJsonAdapter()).add(KotlinJsonAdapterFactory()).build()
    val retrofit: Retrofit = Retrofit.Builder().client(OkHttpClient())
        .baseUrl(BaseUrl.of("https://api.events-app.example/v1/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    val db = EventDatabase.create(context, moshi, name = null)

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    init {
        AppPreferences.init(context)
        AppStorage.init(context)
    }

    val participants by lazy {
        ParticipantRepository(api(), db.participantDao(), db.profileDao2(), db.participantSplitsDao(), db.participantMultiSportStatsDao(), db.livePassingDao())
    }
    val profiles by lazy {
        ProfileRepository(api(), db.profileDao2(), db.participantDao(), db.eventSettingsDao(), analytics)
    }
    val races by lazy { RaceRepository(api(), db.raceCacheDao(), db.poiCacheDao()) }
    val analytics = AnalyticsTracker(FirebaseAnalytics.getInstance(context))

    override fun close() {
        db.close()
        server.close()
    }
}
