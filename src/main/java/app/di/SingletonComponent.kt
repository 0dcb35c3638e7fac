/*
 * Builds the app-wide object graph as singletons created on demand, each reached through a Dagger
 * Provider. Objects numbered 0 to 92 are made by ProviderFactory from this component and their id,
 * and the rest are made by a plain lambda. In both cases DoubleCheck makes the first get() build
 * the object and makes every later get() return that same object. Because nothing is built until
 * asked for, the order of the field declarations does not set the order in which objects are
 * built. The getters near the end only give second names to providers that already exist.
 */
package app.di

import accountsession.AccountSession
import android.app.Application
import android.content.Context
import api.ApiClient
import api.Notifier
import app.analytics.AnalyticsTracker
import app.api.AuthApi
import app.api.CheerApi
import app.api.EventApi
import app.api.FavouritesApi
import app.api.GpsApi
import app.api.InAppPaymentsApi
import app.api.MibenixMessagesApi
import app.api.ParticipantApi
import app.api.PassingApi
import app.api.ProfileApi
import app.api.PushTokenApi
import app.api.RaceApi
import app.api.RankingApi
import app.api.SettingsApi
import app.api.ShortcutApi
import app.api.SplitsApi
import app.api.SplitsPassingApi
import app.api.SponsorApi
import app.api.StatsApi
import app.api.TimelineApi
import app.api.TimetableApi
import app.api.WeatherApi
import app.config.ConfigBridge
import app.data.local.WeatherRepository
import app.payments.PaymentManager
import app.payments.PaymentModule
import app.sync.AnonymousSettingsRepository
import app.sync.AuthRepository
import app.sync.CheerRepository
import app.sync.EventRepository
import app.sync.FavouritesRepository
import app.sync.GpsPingRepository
import app.sync.GpsTrackingRepository
import app.sync.MibenixMessageRepository
import app.sync.ParticipantRepository
import app.sync.PassingRepository
import app.sync.ProfileRepository
import app.sync.PushTokenRepository
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.sync.RankingsCacheRepository
import app.sync.SelfieRepository
import app.sync.ShortcutRepository
import app.sync.SplitsRepository
import app.sync.SponsorRepository
import app.sync.StatsRepository
import app.sync.TimelineRepository
import app.sync.TimetableRepository
import app.sync.TimingDeviceSyncRepository
import app.timing.LiveCheerRepository
import app.timing.TimingConverters
import app.timing.TimingPreferences
import com.squareup.moshi.Moshi
import config.Configuration
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import datastore.DataStoreProvider
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
import nu.veldezo.event_core.data.db.EventDatabase
import okhttp3.OkHttpClient
import repository.EventCache
import repository.PassingSource
import repository.PreferenceStore
import repository.SessionStore
import repository.TimeProvider
import retrofit2.Retrofit
import scope.ScopeHolder
import shortcuts.ScopedProvider

/** The application-context module: the application, also read as the context. */
class ApplicationContextModule(val application: Application) {
    /**
     * This is a getter, so it always returns the application itself and never a separate Context.
     */
    val context: Context get() = application
}

/**
 * The app's singleton graph, made once by main.App: one provider per object, each building its
 * object once (Dagger's DoubleCheck) through ProviderFactory by its id.
 */
class SingletonComponent(application: Application) {
    val appModule = ApplicationContextModule(application)
    /**
     * An alias that returns the same module object as appModule.
     */
    val applicationModule get() = appModule
    /**
     * Made at once with the component, unlike the providers below it.
     */
    val paymentModule = PaymentModule()

    /**
     * Goes to PaymentModule on every call instead of through a cached provider.
     */
    fun paymentsSettings() = paymentModule.paymentsSettings()

    /** The analytics of the app as a whole (not of one screen). */
    fun scopedProvider() = ScopedProvider(scopeHolder.get(), -1)

    /**
     * Each call makes its own DoubleCheck, so an id passed twice would give two separate
     * instances. The cast is unchecked, so a wrong type argument for an id fails only where the
     * object is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> single(id: Int): Provider<T> = DoubleCheck.provider(ProviderFactory(this, id)) as Provider<T>

    /** A DAO, typed by its getter on the database. */
    @Suppress("UNUSED_PARAMETER")
    private fun <T> dao(id: Int, getter: (EventDatabase) -> T): Provider<T> = single(id)

    /**
     * Used for objects with no ProviderFactory id. The lambda runs once, on the first get(), under
     * DoubleCheck's lock.
     */
    private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })

    /**
     * Ids run from 0 to 92 with no gaps or repeats. A new entry needs a free id, and its type
     * argument must match what that id builds.
     */
    val moshi = single<Moshi>(0)
    val configBridge = single<ConfigBridge>(1)
    val bugsnagPlugin = single<com.bugsnag.android.okhttp.BugsnagOkHttpPlugin>(2)
    val paymentManager = single<PaymentManager>(3)
    val inAppPaymentsApi = single<InAppPaymentsApi>(4)
    val retrofit = single<Retrofit>(5)
    val okHttpClient = single<OkHttpClient>(6)
    val analytics = single<AnalyticsTracker>(7)
    val authRepository = single<AuthRepository>(8)
    val authApi = single<AuthApi>(9)
    /**
     * dao() takes its type from the getter's return type, but the DAO itself is still made by
     * single(id), like every other numbered entry.
     */
    val favouriteEventsDao = dao(10, EventDatabase::favouriteEventsDao)
    /**
     * The database is id 11, and the DAO providers are separate singletons with ids of their own.
     */
    val database = single<EventDatabase>(11)
    val participantRepository = single<ParticipantRepository>(12)
    val participantApi = single<ParticipantApi>(13)
    val participantDao = dao(14, EventDatabase::participantDao)
    /**
     * There are two profile DAOs, profileDao2 here and profileDao at id 36, and each has its own
     * provider.
     */
    val profileDao2 = dao(15, EventDatabase::profileDao2)
    val participantSplitsDao = dao(16, EventDatabase::participantSplitsDao)
    val participantMultiSportStatsDao = dao(17, EventDatabase::participantMultiSportStatsDao)
    val livePassingDao = dao(18, EventDatabase::livePassingDao)
    val profileRepository = single<ProfileRepository>(19)
    val profileApi = single<ProfileApi>(20)
    val eventSettingsDao = dao(21, EventDatabase::eventSettingsDao)
    val raceRepository = single<RaceRepository>(22)
    val raceApi = single<RaceApi>(23)
    val raceCacheDao = dao(24, EventDatabase::raceCacheDao)
    val poiCacheDao = dao(25, EventDatabase::poiCacheDao)
    val rankingRepository = single<RankingRepository>(26)
    val rankingApi = single<RankingApi>(27)
    val rankingsDao = dao(28, EventDatabase::rankingsDao)
    val articleDao = dao(29, EventDatabase::articleDao)
    val notificationsDao = dao(30, EventDatabase::notificationsDao)
    val mibenixMessageRepository = single<MibenixMessageRepository>(31)
    val mibenixMessagesApi = single<MibenixMessagesApi>(32)
    val cheerMessageDao = dao(33, EventDatabase::cheerMessageDao)
    val favouritesRepository = single<FavouritesRepository>(34)
    val favouritesApi = single<FavouritesApi>(35)
    val profileDao = dao(36, EventDatabase::profileDao)
    val cheerRepository = single<CheerRepository>(37)
    val cheerApi = single<CheerApi>(38)
    val liveCheerRepository = single<LiveCheerRepository>(39)
    val timingConverters = single<TimingConverters>(40)
    val supabaseClient = single<SupabaseClient>(41)
    /**
     * Yields a Postgrest object, as its type argument states, whatever the field is called.
     */
    val featureConfig = single<Postgrest>(42)
    /**
     * Yields a Realtime object, as its type argument states.
     */
    val supabaseInterceptor = single<Realtime>(43)
    val cheerDao = dao(44, EventDatabase::cheerDao)
    /**
     * This provider is separate from appModule.context, and id 45 decides what it returns.
     */
    val context = single<Context>(45)
    val eventRepository = single<EventRepository>(46)
    val eventApi = single<EventApi>(47)
    val eventDao = dao(48, EventDatabase::eventDao)
    val splitsDao = dao(49, EventDatabase::splitsDao)
    val settingsDao = dao(50, EventDatabase::settingsDao)
    val rankingsCacheRepository = single<RankingsCacheRepository>(51)
    val rankingsCacheDao = dao(52, EventDatabase::rankingsCacheDao)
    val shortcutRepository = single<ShortcutRepository>(53)
    val messageCacheDao = dao(54, EventDatabase::messageCacheDao)
    val eventFilterDao = dao(55, EventDatabase::eventFilterDao)
    val shortcutApi = single<ShortcutApi>(56)
    val timingDeviceSyncRepository = single<TimingDeviceSyncRepository>(57)
    val splitsPassingApi = single<SplitsPassingApi>(58)
    val contactInfoDao = dao(59, EventDatabase::contactInfoDao)
    val weatherRepository = single<WeatherRepository>(60)
    val weatherApi = single<WeatherApi>(61)
    /**
     * A second Retrofit under its own id, so it is a different instance from retrofit. The same
     * holds for weatherClient compared with okHttpClient.
     */
    val weatherRetrofit = single<Retrofit>(62)
    val weatherClient = single<OkHttpClient>(63)
    val weatherDao = dao(64, EventDatabase::weatherDao)
    val anonymousSettingsRepository = single<AnonymousSettingsRepository>(65)
    val settingsApi = single<SettingsApi>(66)
    val passingRepository = single<PassingRepository>(67)
    val participantPassingsDao = dao(68, EventDatabase::participantPassingsDao)
    val passingApi = single<PassingApi>(69)
    val gpsApi = single<GpsApi>(70)
    /**
     * A third Retrofit, which is again its own instance.
     */
    val gpsRetrofit = single<Retrofit>(71)
    val gpsPingRepository = single<GpsPingRepository>(72)
    val participantStatsDao = dao(73, EventDatabase::participantStatsDao)
    val splitsRepository = single<SplitsRepository>(74)
    val splitsApi = single<SplitsApi>(75)
    val gpsTrackingRepository = single<GpsTrackingRepository>(76)
    val gpsTrackingDao = dao(77, EventDatabase::gpsTrackingDao)
    val pushTokenRepository = single<PushTokenRepository>(78)
    val pushTokenApi = single<PushTokenApi>(79)
    val timingPreferences = single<TimingPreferences>(80)
    val authPlugin = single<Auth>(81)
    val timelineRepository = single<TimelineRepository>(82)
    val raceDao = dao(83, EventDatabase::raceDao)
    val timelineApi = single<TimelineApi>(84)
    val sponsorRepository = single<SponsorRepository>(85)
    val sponsorApi = single<SponsorApi>(86)
    val poiDao = dao(87, EventDatabase::poiDao)
    val statsRepository = single<StatsRepository>(88)
    val statsApi = single<StatsApi>(89)
    val timetableRepository = single<TimetableRepository>(90)
    val timetableApi = single<TimetableApi>(91)
    val timetableCacheDao = dao(92, EventDatabase::timetableCacheDao)

    // The view models' singletons that no ProviderFactory id builds; the passing and splits
    // sources are the repositories of those names.
    val appDatabase get() = database
    val timedPassingSource get() = passingRepository
    val participantSplitsSource get() = splitsRepository
    /**
     * Reads go to timingDeviceSyncRepository's provider, so both names share one instance.
     */
    val splitsPassingSource get() = timingDeviceSyncRepository
    /**
     * The first get() also builds the analytics tracker at id 7 if it has not been built yet,
     * because the lambda reads it.
     */
    val scopeHolder = single { ScopeHolder(analytics.get()) }
    /**
     * Each of these is built with its no-argument constructor on the first get() and takes nothing
     * from the rest of the graph.
     */
    val accountSession = single { AccountSession() }
    val apiClient = single { ApiClient() }
    val configuration = single { Configuration() }
    val dataStoreProvider = single { DataStoreProvider() }
    val eventCache = single { EventCache() }
    val notifier = single { Notifier() }
    val passingSource = single { PassingSource() }
    val preferenceStore = single { PreferenceStore() }
    val selfieRepository = single { SelfieRepository() }
    val sessionStore = single { SessionStore() }
    val timeProvider = single { TimeProvider() }
}
