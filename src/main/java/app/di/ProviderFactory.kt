/*
 * Builds the app's object graph one dependency at a time. A Provider holds a SingletonComponent
 * and a numeric id, and get() switches on that id to construct the matching object. Each branch
 * pulls its own inputs through the component's fields, so asking for a repository calls get() on
 * its API and DAO providers, which in turn reach the shared Retrofit, OkHttp client, JSON builder,
 * Room database or Supabase client. The branches fall into a few shapes: network clients and
 * Retrofit setups, Retrofit-created API interfaces, DAOs taken from the Room database, Supabase
 * plugins, and repositories that combine an API with DAOs.
 */
package app.di

import androidx.room.Room
import app.analytics.AnalyticsTracker
import app.api.AuthApi
import app.api.CheerApi
import app.api.EventApi
import app.api.MibenixMessagesApi
import app.api.FavouritesApi
import app.api.GpsApi
import app.api.InAppPaymentsApi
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
import app.api.WeatherInterceptor
import app.common.LambdaRouter
import app.config.ConfigBridge
import app.eventdb.EventConverters
import app.network.ClientInterceptor
import app.payments.PaymentManager
import app.serializer.JsonSerializer
import app.shareddb.SharedConverters
import app.sharedjson.SharedAdapterFactory
import app.sharednetwork.SharedClientHandler
import app.sharednetwork.SharedInterceptor
import app.sync.AnonymousSettingsRepository
import app.sync.AuthRepository
import app.sync.CheerRepository
import app.sync.EventRepository
import app.sync.MibenixMessageRepository
import app.sync.FavouritesRepository
import app.sync.GpsPingRepository
import app.sync.GpsTrackingRepository
import app.sync.ParticipantRepository
import app.sync.PassingRepository
import app.sync.ProfileRepository
import app.sync.PushTokenRepository
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.sync.RankingsCacheRepository
import app.sync.ShortcutRepository
import app.sync.SplitsRepository
import app.sync.SponsorRepository
import app.sync.StatsRepository
import app.sync.TimelineRepository
import app.sync.TimetableRepository
import app.sync.TimingDeviceSyncRepository
import app.sync.WeatherRepository
import app.timing.LiveCheerRepository
import app.timing.TimingConverters
import app.timing.TimingPreferences
import ar.f0_2
import ar.i0_2
import com.google.android.gms.measurement.internal.c2_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.github.jan.supabase.SupabaseSerializer
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.gotrue.Auth
import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime
import io.github.jan.supabase.storage.Storage
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import nl.darkbyte.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.RankingStatus
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.MessageVisibilityAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.UuidAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.GenderJsonAdapter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.scalars.ScalarsConverterFactory
import un.q_2

/**
 * Creates the dependency selected by [providerId] from the singletons held by [component].
 */
class ProviderFactory(
    @JvmField val component: SingletonComponent,
    @JvmField val providerId: Int,
) : Provider<Any?> {
    /**
     * get() keeps no state of its own. Every branch that calls a constructor or a builder makes a
     * new object on each call, so any reuse of one instance across callers has to come from how
     * component wraps these providers. Inputs are fetched from component at call time, not when
     * the factory is created.
     */
    override fun get(): Any? {
        // The result is typed Any?, so callers cast it to the type they expect. An id with no
        // branch, such as 93 or -1, reaches the final else and throws AssertionError carrying that
        // id.
        return when (providerId) {
            0 -> {
                // This branch reads nothing from component, so it has no dependencies of its own.
                // Every adapter and factory below goes onto this one builder, in the order
                // written, before the builder is passed to i0_2.
                val builder = f0_2()
                builder.a(SharedAdapterFactory())
                builder.a(ar.f_2(8))
                builder.c(LocalDateAdapter())
                builder.c(ZonedDateTimeAdapter())
                builder.c(DurationAdapter())
                builder.c(MessageVisibilityAdapter())
                builder.c(UuidAdapter())
                builder.a(ar.f_2(7))
                builder.c(CountryAdapter())
                builder.c(OnboardingPartAdapter())
                builder.c(GenderJsonAdapter())
                // Icon is the only enum here whose call to withUnknownFallback gets null. Every other enum type is
                // given one of its own constants (Sport.UNKNOWN, DynamicOverlayType.TRACX,
                // TimingLoopType.SPLIT, PassingTriggerType.TIMELINE, Feature.UNKNOWN,
                // RankingStatus.UNOFFICIAL).
                builder.b(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
                // withUnknownFallback makes any JSON string that names no Sport constant decode to
                // Sport.UNKNOWN instead of throwing, so a value added on the server later still
                // parses. nullSafe() lets a JSON null read as null without reaching the enum
                // adapter. The enum registrations that follow use the same pattern, each with its
                // own fallback constant.
                builder.b(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
                builder.b(
                    DynamicOverlayType::class.java,
                    EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe()
                )
                builder.b(
                    TimingLoopType::class.java,
                    EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe()
                )
                builder.b(
                    PassingTriggerType::class.java,
                    EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe()
                )
                builder.b(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
                builder.b(
                    RankingStatus::class.java,
                    EnumJsonAdapter.create(RankingStatus::class.java).withUnknownFallback(RankingStatus.UNOFFICIAL).nullSafe()
                )
                // Date is registered by type with its own Rfc3339DateJsonAdapter instance, not through c(...)
                // like the other value adapters.
                builder.b(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                // What i0_2 returns for the finished builder is the value get() hands out for id
                // 0. The builder itself is not kept.
                i0_2(builder)
            }

            // Takes no arguments. Ids 6 and 78 read component.configBridge.
            1 -> ConfigBridge()
            2 -> com.bugsnag.android.okhttp.BugsnagOkHttpPlugin()
            3 -> {
                val paymentModule = component.paymentModule
                val applicationContext = component.appModule.application
                val inAppPaymentsApi = component.inAppPaymentsApi.get()
                // The payment settings come from a component method, not a provider field.
                // PaymentManager then receives the application, the payments API from
                // component.inAppPaymentsApi and those settings.
                val paymentSettings = component.paymentsSettings()
                PaymentManager(applicationContext, inAppPaymentsApi, paymentSettings)
            }

            // Retrofit generates an implementation of the interface from component.retrofit, so
            // its calls share that instance's client, converters and base address. Every other
            // create(...) branch follows this pattern, except that GpsApi and WeatherApi use their
            // own Retrofit fields.
            4 -> component.retrofit.get().create(InAppPaymentsApi::class.java)

            // Takes the shared OkHttp client and moshi from component. The q_2 builder is filled
            // in place, and s() produces the value returned for id 5.
            5 -> {
                val okHttpClient = component.okHttpClient.get()
                val moshi = component.moshi.get()
                val builder = q_2(16)
                // builder.d is cast and then mutated directly, so the adds below land in the
                // builder's own list in insertion order.
                val factories = builder.d as ArrayList<Any?>
                builder.b = okHttpClient
                // ScalarsConverterFactory goes in first, ahead of the four entries built from the
                // same moshi instance. Moving it changes its place in that list.
                factories.add(ScalarsConverterFactory.create())
                factories.add(ea0.a_2(moshi, 2))
                factories.add(ea0.a_2(moshi, 1))
                factories.add(ea0.a_2.c(moshi))
                factories.add(ea0.a_2(moshi, 3))
                builder.q("https://api.events-app.example/v1/")
                builder.s()
            }

            6 -> {
                zv.a_2.t(component.appModule.application)
                val configBridge = component.configBridge.get()
                val bugsnagPlugin = component.bugsnagPlugin.get()
                // Interceptors are appended to builder.interceptors() in order: SharedInterceptor, then
                // ClientInterceptor(106L), then HttpLoggingInterceptor. Reordering these adds changes their
                // position in that list.
                val builder = OkHttpClient.Builder()
                val sharedInterceptor = SharedInterceptor()
                val interceptors = builder.interceptors()
                interceptors.add(sharedInterceptor)
                interceptors.add(ClientInterceptor(106L))
                // At Level.BASIC, HttpLoggingInterceptor logs only the request and response lines
                // (method, URL, status, timing, body size), with no headers or bodies.
                interceptors.add(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                // OkHttp calls the authenticator when a response comes back 401.
                // SharedClientHandler can then return a request to retry, or return null to give
                // up.
                builder.authenticator(SharedClientHandler())
                // OkHttp asks the event listener factory for a listener for each call.
                // LambdaRouter receives the plugin read from component.bugsnagPlugin.
                builder.eventListenerFactory(LambdaRouter(28, bugsnagPlugin))
                builder.build()
            }

            7 -> {
                // FirebaseAnalytics.getInstance returns the process-wide analytics instance for
                // that context, and AnalyticsTracker wraps it.
                val instance = FirebaseAnalytics.getInstance(zv.a_2.t(component.appModule.application))
                AnalyticsTracker(instance)
            }

            // AuthRepository combines the auth API with favouriteEventsDao.
            8 -> AuthRepository(
                component.authApi.get(),
                component.favouriteEventsDao.get()
            )

            9 -> component.retrofit.get().create(AuthApi::class.java)

            // Every DAO id follows the same steps: read component.database, take the DAO from it,
            // pass it to Preconditions.checkNotNullFromProvides, then return that same DAO object.
            10 -> {
                val database = component.database.get()
                val dao = database.favouriteEventsDao()
                // checkNotNullFromProvides throws NullPointerException when the DAO is null, so a
                // null never reaches a repository.
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // Both converters receive the same moshi instance, and SharedConverters is added to
            // the builder before EventConverters.
            11 -> {
                val application = zv.a_2.t(component.appModule.application)
                val moshi = component.moshi.get()
                // Every DAO branch reads the built database through component.database, so they
                // all share whatever instance that field yields.
                val builder = Room.databaseBuilder(application, EventDatabase::class.java, "database_event.db")
                // Room uses these supplied converter instances instead of creating the converter
                // classes itself, which is how both receive the shared moshi.
                builder.addTypeConverter(SharedConverters(moshi))
                builder.addTypeConverter(EventConverters(moshi))
                // With true, an upgrade that has no migration path makes Room drop all tables and
                // recreate them. All stored rows are lost, but opening the database does not fail.
                builder.fallbackToDestructiveMigration(true)
                // A downgrade, such as installing a build with a lower schema version over a
                // higher one, is handled the same destructive way.
                builder.fallbackToDestructiveMigrationOnDowngrade(true)
                builder.build()
            }

            // The database has both profileDao2() and profileDao() methods, read in ids 15 and 36.
            // This repository takes profileDao2, together with five other inputs.
            12 -> ParticipantRepository(
                component.participantApi.get(),
                component.participantDao.get(),
                component.profileDao2.get(),
                component.participantSplitsDao.get(),
                component.participantMultiSportStatsDao.get(),
                component.livePassingDao.get()
            )

            13 -> component.retrofit.get().create(ParticipantApi::class.java)

            14 -> {
                val database = component.database.get()
                val dao = database.participantDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            15 -> {
                val database = component.database.get()
                val dao = database.profileDao2()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            16 -> {
                val database = component.database.get()
                val dao = database.participantSplitsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            17 -> {
                val database = component.database.get()
                val dao = database.participantMultiSportStatsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            18 -> {
                val database = component.database.get()
                val dao = database.livePassingDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // ProfileRepository is the only repository here given component.analytics. It shares
            // eventSettingsDao with AnonymousSettingsRepository (id 65).
            19 -> ProfileRepository(
                component.profileApi.get(),
                component.profileDao2.get(),
                component.participantDao.get(),
                component.eventSettingsDao.get(),
                component.analytics.get()
            )

            20 -> component.retrofit.get().create(ProfileApi::class.java)

            21 -> {
                val database = component.database.get()
                val dao = database.eventSettingsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // RaceRepository takes raceCacheDao and poiCacheDao. raceDao and poiDao go to
            // TimelineRepository and SponsorRepository instead.
            22 -> RaceRepository(
                component.raceApi.get(),
                component.raceCacheDao.get(),
                component.poiCacheDao.get()
            )

            23 -> component.retrofit.get().create(RaceApi::class.java)

            24 -> {
                val database = component.database.get()
                val dao = database.raceCacheDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            25 -> {
                val database = component.database.get()
                val dao = database.poiCacheDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // RankingRepository receives four DAOs alongside its API, including participantDao,
            // which several other repositories also take.
            26 -> RankingRepository(
                component.rankingApi.get(),
                component.rankingsDao.get(),
                component.articleDao.get(),
                component.notificationsDao.get(),
                component.participantDao.get()
            )

            27 -> component.retrofit.get().create(RankingApi::class.java)

            28 -> {
                val database = component.database.get()
                val dao = database.rankingsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            29 -> {
                val database = component.database.get()
                val dao = database.articleDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            30 -> {
                val database = component.database.get()
                val dao = database.notificationsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // Besides profileDao2 and cheerMessageDao, MibenixMessageRepository receives the
            // database object itself from component.database.
            31 -> MibenixMessageRepository(
                component.mibenixMessagesApi.get(),
                component.profileDao2.get(),
                component.cheerMessageDao.get(),
                component.database.get()
            )

            32 -> component.retrofit.get().create(MibenixMessagesApi::class.java)

            33 -> {
                val database = component.database.get()
                val dao = database.cheerMessageDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // FavouritesRepository takes profileDao, read from database.profileDao() in id 36, not
            // profileDao2.
            34 -> FavouritesRepository(
                component.favouritesApi.get(),
                component.profileDao.get()
            )

            35 -> component.retrofit.get().create(FavouritesApi::class.java)

            36 -> {
                val database = component.database.get()
                val dao = database.profileDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // CheerRepository uses only CheerApi. LiveCheerRepository (id 39) works through the
            // Supabase client and cheerDao instead.
            37 -> CheerRepository(
                component.cheerApi.get()
            )

            38 -> component.retrofit.get().create(CheerApi::class.java)

            // LiveCheerRepository is the only repository here given featureConfig,
            // supabaseInterceptor and context. Its DAOs are cheerDao and raceCacheDao, the second
            // shared with RaceRepository.
            39 -> LiveCheerRepository(
                component.timingConverters.get(),
                component.supabaseClient.get(),
                component.featureConfig.get(),
                component.supabaseInterceptor.get(),
                component.cheerDao.get(),
                component.raceCacheDao.get(),
                component.context.get()
            )

            // TimingConverters takes the same moshi field used by the database and Retrofit
            // branches.
            40 -> TimingConverters(
                component.moshi.get()
            )

            41 -> {
                val moshi = component.moshi.get()
                // Plugins are registered on the builder first, then the serializer, and only
                // afterwards are the builder fields read into the config. Five plugins are
                // installed: Postgrest, Auth, Realtime, Storage and Functions.
                val builder = c2_2()
                builder.a(Postgrest, DefaultPluginConfig(13))
                builder.a(Auth, DefaultPluginConfig(7))
                builder.a(Realtime, DefaultPluginConfig(13))
                builder.a(Storage.key, DefaultPluginConfig(13))
                // Ids 42, 43 and 81 read the Postgrest, Realtime and Auth plugins back from the
                // client. Removing one of these registrations makes the matching branch fail when
                // it is called.
                builder.a(Functions.key, DefaultPluginConfig(8))
                // builder.c must be assigned before the reads below. The cast to SupabaseSerializer reads
                // whatever builder.c holds at that moment.
                builder.c = JsonSerializer(moshi, 3)
                // Host part of the URL, after the scheme separator.
                val supabaseHost = "https://data.events-app.example".split("//").last()
                val logLevel = LogLevel.INFO
                // Each cast below throws ClassCastException if its builder field holds another
                // type. The casts read whatever the plugin and serializer steps above left in
                // those fields.
                val httpOverrides = builder.f as ArrayList<Any?>
                val timeout = builder.b
                val secure = builder.a
                val networkConfig = ns.g_2(timeout, httpOverrides, secure)
                val serializer = builder.c as SupabaseSerializer
                val engine = builder.d as az.d_2
                val pluginConfigs = builder.g as LinkedHashMap<Any?, Any?>
                val clientOptions = builder.e as ns.b_2
                val config = ns.e_2(supabaseHost, logLevel, networkConfig, serializer, engine, pluginConfigs, clientOptions)
                // The value ns.f_2 returns for the config is what get() hands out for id 41.
                ns.f_2(config)
            }

            // postgrest is an extension property that looks up the Postgrest plugin installed on
            // the client from component.supabaseClient.
            42 -> component.supabaseClient.get().postgrest

            // realtime looks up the installed Realtime plugin in the same way.
            43 -> component.supabaseClient.get().realtime

            44 -> {
                val database = component.database.get()
                val dao = database.cheerDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // Returns the applicationContext of what zv.a_2.t gives back for the application.
            45 -> zv.a_2.t(component.appModule.application).applicationContext

            // EventRepository gets moshi directly, along with the event API and three DAOs.
            46 -> EventRepository(
                component.eventApi.get(),
                component.eventDao.get(),
                component.splitsDao.get(),
                component.settingsDao.get(),
                component.moshi.get()
            )

            47 -> component.retrofit.get().create(EventApi::class.java)

            48 -> {
                val database = component.database.get()
                val dao = database.eventDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            49 -> {
                val database = component.database.get()
                val dao = database.splitsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            50 -> {
                val database = component.database.get()
                val dao = database.settingsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // RankingsCacheRepository depends only on rankingsCacheDao, with no API.
            51 -> RankingsCacheRepository(
                component.rankingsCacheDao.get()
            )

            52 -> {
                val database = component.database.get()
                val dao = database.rankingsCacheDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // ShortcutRepository takes its two DAOs first and the API last, the reverse of the
            // order most repositories here use.
            53 -> ShortcutRepository(
                component.messageCacheDao.get(),
                component.eventFilterDao.get(),
                component.shortcutApi.get()
            )

            54 -> {
                val database = component.database.get()
                val dao = database.messageCacheDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            55 -> {
                val database = component.database.get()
                val dao = database.eventFilterDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            56 -> component.retrofit.get().create(ShortcutApi::class.java)

            // TimingDeviceSyncRepository pairs SplitsPassingApi with contactInfoDao.
            57 -> TimingDeviceSyncRepository(
                component.splitsPassingApi.get(),
                component.contactInfoDao.get()
            )

            58 -> component.retrofit.get().create(SplitsPassingApi::class.java)

            59 -> {
                val database = component.database.get()
                val dao = database.contactInfoDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            60 -> WeatherRepository(
                component.weatherApi.get(),
                component.weatherDao.get()
            )

            // WeatherApi comes from component.weatherRetrofit rather than component.retrofit, so
            // its requests use that instance's client and base address.
            61 -> component.weatherRetrofit.get().create(WeatherApi::class.java)

            // Unlike id 5, this builder gets component.weatherClient and a single converter from
            // ea0.a_2.c(moshi), with no ScalarsConverterFactory.
            62 -> {
                val okHttpClient = component.weatherClient.get()
                val moshi = component.moshi.get()
                val builder = q_2(16)
                builder.b = okHttpClient
                val converterFactory = ea0.a_2.c(moshi)
                (builder.d as ArrayList<Any?>).add(converterFactory)
                builder.q("https://weather.events-app.example/api/v1/weather/en/")
                builder.s()
            }

            // Only WeatherInterceptor is added to this client. SharedInterceptor,
            // ClientInterceptor, HttpLoggingInterceptor and the handler from id 6 are not added.
            63 -> {
                val application = zv.a_2.t(component.appModule.application)
                val builder = OkHttpClient.Builder()
                // WeatherInterceptor is constructed with the application value returned by
                // zv.a_2.t.
                val interceptor = WeatherInterceptor(application)
                builder.interceptors().add(interceptor)
                builder.build()
            }

            64 -> {
                val database = component.database.get()
                val dao = database.weatherDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // AnonymousSettingsRepository uses the same eventSettingsDao field as
            // ProfileRepository.
            65 -> AnonymousSettingsRepository(
                component.settingsApi.get(),
                component.eventSettingsDao.get()
            )

            66 -> component.retrofit.get().create(SettingsApi::class.java)

            // PassingRepository takes both passingApi and gpsApi, next to three DAOs, one of them
            // livePassingDao, which ParticipantRepository also takes.
            67 -> PassingRepository(
                component.livePassingDao.get(),
                component.participantDao.get(),
                component.participantPassingsDao.get(),
                component.passingApi.get(),
                component.gpsApi.get()
            )

            68 -> {
                val database = component.database.get()
                val dao = database.participantPassingsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            69 -> component.retrofit.get().create(PassingApi::class.java)

            // GpsApi is created from component.gpsRetrofit, not component.retrofit.
            70 -> component.gpsRetrofit.get().create(GpsApi::class.java)

            // Same shape as id 62, but with component.okHttpClient, the client id 5 also uses, and
            // only one converter factory.
            71 -> {
                val okHttpClient = component.okHttpClient.get()
                val moshi = component.moshi.get()
                val builder = q_2(16)
                builder.b = okHttpClient
                val converterFactory = ea0.a_2.c(moshi)
                (builder.d as ArrayList<Any?>).add(converterFactory)
                builder.q("https://gps.events-app.example/")
                builder.s()
            }

            // GpsPingRepository works through the Supabase client and participantStatsDao, with
            // moshi passed in as well.
            72 -> GpsPingRepository(
                component.moshi.get(),
                component.supabaseClient.get(),
                component.participantStatsDao.get(),
                component.participantDao.get()
            )

            73 -> {
                val database = component.database.get()
                val dao = database.participantStatsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            74 -> SplitsRepository(
                component.splitsApi.get()
            )

            75 -> component.retrofit.get().create(SplitsApi::class.java)

            76 -> GpsTrackingRepository(
                component.gpsTrackingDao.get()
            )

            77 -> {
                val database = component.database.get()
                val dao = database.gpsTrackingDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            // PushTokenRepository is the one repository here given component.configBridge.
            78 -> PushTokenRepository(
                component.pushTokenApi.get(),
                component.configBridge.get()
            )

            79 -> component.retrofit.get().create(PushTokenApi::class.java)

            // TimingPreferences depends on component.authPlugin rather than on a DAO or an API.
            80 -> TimingPreferences(
                component.authPlugin.get()
            )

            // Looks up an installed plugin by Auth.key and returns it as Auth. Nothing is
            // created here.
            81 -> {
                val supabaseClient = component.supabaseClient.get()
                val pluginManager = supabaseClient.pluginManager
                val installedPlugins = pluginManager.installedPlugins
                val pluginKey = Auth.key
                // as? yields null both when nothing is stored under Auth.key and when the stored
                // value is not an Auth. checkNotNull then throws IllegalStateException with the
                // message below; otherwise the smart-cast Auth is the result.
                val plugin = installedPlugins[pluginKey] as? Auth
                checkNotNull(plugin) {
                    "Plugin $pluginKey not installed or not of type ${Auth::class.simpleName}. Consider installing ${Auth::class.simpleName} within your SupabaseClientBuilder"
                }
            }

            // TimelineRepository uses raceDao, read from database.raceDao() in id 83, which is
            // separate from raceCacheDao (id 24).
            82 -> TimelineRepository(
                component.raceDao.get(),
                component.timelineApi.get()
            )

            83 -> {
                val database = component.database.get()
                val dao = database.raceDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            84 -> component.retrofit.get().create(TimelineApi::class.java)

            // SponsorRepository reads poiDao, from database.poiDao() in id 87, not poiCacheDao.
            85 -> SponsorRepository(
                component.sponsorApi.get(),
                component.poiDao.get()
            )

            86 -> component.retrofit.get().create(SponsorApi::class.java)

            87 -> {
                val database = component.database.get()
                val dao = database.poiDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            88 -> StatsRepository(
                component.statsApi.get()
            )

            89 -> component.retrofit.get().create(StatsApi::class.java)

            // TimetableRepository pairs TimetableApi with timetableCacheDao. Id 92, below, is the
            // last branch, so any higher id falls to the AssertionError.
            90 -> TimetableRepository(
                component.timetableApi.get(),
                component.timetableCacheDao.get()
            )

            91 -> component.retrofit.get().create(TimetableApi::class.java)

            92 -> {
                val database = component.database.get()
                val dao = database.timetableCacheDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao
            }

            else -> throw AssertionError(providerId)
        }
    }
}
