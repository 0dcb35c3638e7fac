package app.di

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
import ar.k0_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.measurement.internal.c2_2
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.internal.Provider
import h70.a0_2
import h70.b0_2
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import ly.p_2
import n2.v0_2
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
import un.q_2

/**
 * Creates the dependency selected by [providerId] from the singletons held by [component].
 */
class ProviderFactory(
    @JvmField val component: SingletonComponent,
    @JvmField val providerId: Int,
) : Provider<Any?> {
    override fun get(): Any? {
        // Each id builds a fresh object on every get(). This factory holds no cache, so any
        // single-instance behaviour must come from whatever wraps it. Ids outside 0..92 throw
        // AssertionError carrying the id, so adding a case means also wiring the new id wherever
        // these ids are assigned.
        return when (providerId) {
            // Adapters and factories are registered on one builder in a fixed sequence, and i0_2
            // receives the builder only after every registration. A registration added after i0_2
            // would not be part of what it receives.
            0 -> {
                val builder = f0_2()
                builder.a(SharedAdapterFactory())
                // ar.f_2(8) and ar.f_2(7) are separate instances registered at different points,
                // with the c(...) adapters between them. Keep their relative order when inserting
                // new adapters.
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
                // Icon is the only enum here whose call to i gets null. Every other enum type is
                // given one of its own constants (Sport.UNKNOWN, DynamicOverlayType.TRACX,
                // TimingLoopType.SPLIT, PassingTriggerType.TIMELINE, Feature.UNKNOWN,
                // RankingStatus.UNOFFICIAL).
                builder.b(Icon::class.java, br.a_2.h(Icon::class.java).i(null).e())
                builder.b(Sport::class.java, br.a_2.h(Sport::class.java).i(Sport.UNKNOWN).e())
                builder.b(
                    DynamicOverlayType::class.java,
                    br.a_2.h(DynamicOverlayType::class.java).i(DynamicOverlayType.TRACX).e()
                )
                builder.b(
                    TimingLoopType::class.java,
                    br.a_2.h(TimingLoopType::class.java).i(TimingLoopType.SPLIT).e()
                )
                builder.b(
                    PassingTriggerType::class.java,
                    br.a_2.h(PassingTriggerType::class.java).i(PassingTriggerType.TIMELINE).e()
                )
                builder.b(Feature::class.java, br.a_2.h(Feature::class.java).i(Feature.UNKNOWN).e())
                builder.b(
                    RankingStatus::class.java,
                    br.a_2.h(RankingStatus::class.java).i(RankingStatus.UNOFFICIAL).e()
                )
                // Date is registered by type with its own k0_2(9) instance, not through c(...)
                // like the other value adapters.
                builder.b(Date::class.java, k0_2(9).e())
                i0_2(builder)
            }

            1 -> ConfigBridge()
            2 -> md.a_2()
            3 -> {
                val paymentModule = component.paymentModule
                val applicationContext = component.appModule.application
                val inAppPaymentsApi = component.inAppPaymentsApi.get()
                val paymentSettings = component.paymentsSettings()
                PaymentManager(applicationContext, inAppPaymentsApi, paymentSettings)
            }

            // All API ids share this shape: the retrofit instance, the API interface class and the
            // two fixed strings. Only the source instance differs (retrofit, weatherRetrofit or
            // gpsRetrofit).
            4 -> w3.a_2.h(component.retrofit.get(), "retrofit", InAppPaymentsApi::class.java, "create(...)")

            // Main builder: it takes component.okHttpClient and component.moshi and adds five
            // entries to builder.d in a fixed order. Ids 62 and 71 add only ea0.a_2.c(moshi).
            5 -> {
                val okHttpClient = component.okHttpClient.get()
                val moshi = component.moshi.get()
                val builder = q_2(16)
                val factories = builder.d as ArrayList<Any?>
                builder.b = okHttpClient
                // Entries are appended to the list in the order shown. The four ea0.a_2 entries
                // share the same moshi instance and differ only by the second argument or the
                // c(...) form.
                factories.add(da0.b_2(2))
                factories.add(ea0.a_2(moshi, 2))
                factories.add(ea0.a_2(moshi, 1))
                factories.add(ea0.a_2.c(moshi))
                factories.add(ea0.a_2(moshi, 3))
                // Each of the three base URLs passed to q ends with a slash. The weather one also
                // carries a path prefix ending in "/en/".
                builder.q("https://api.events-app.example/v1/")
                builder.s()
            }

            6 -> {
                zv.a_2.t(component.appModule.application)
                val configBridge = component.configBridge.get()
                val bugsnagPlugin = component.bugsnagPlugin.get()
                // Interceptors are appended to builder.c in order: SharedInterceptor, then
                // ClientInterceptor(106L), then j70.a_2(1). Reordering these adds changes their
                // position in that list.
                val builder = a0_2()
                val sharedInterceptor = SharedInterceptor()
                val interceptors = builder.c
                interceptors.add(sharedInterceptor)
                interceptors.add(ClientInterceptor(106L))
                interceptors.add(j70.a_2(1))
                builder.h = SharedClientHandler()
                val utc = i70.e_2.a
                // bugsnagPlugin reaches the client only through this LambdaRouter. configBridge is
                // fetched but not passed to the builder.
                builder.e = LambdaRouter(28, bugsnagPlugin)
                b0_2(builder)
            }

            7 -> {
                val instance = FirebaseAnalytics.getInstance(zv.a_2.t(component.appModule.application))
                AnalyticsTracker(instance)
            }

            8 -> AuthRepository(
                component.authApi.get(),
                component.favouriteEventsDao.get()
            )

            9 -> w3.a_2.h(component.retrofit.get(), "retrofit", AuthApi::class.java, "create(...)")

            // Every DAO id follows the same steps: read component.database, take the DAO from it,
            // pass it to kk.f_2.j, then return that same DAO object.
            10 -> {
                val database = component.database.get()
                val dao = database.favouriteEventsDao()
                kk.f_2.j(dao)
                dao
            }

            // Both converters receive the same moshi instance, and SharedConverters is added to
            // builder.e before EventConverters.
            11 -> {
                val application = zv.a_2.t(component.appModule.application)
                val moshi = component.moshi.get()
                // The file name "database_event.db" selects the on-disk store. Changing it points
                // the app at a different file.
                val builder = j1.e_2.l(application, EventDatabase::class.java, "database_event.db")
                val typeConverters = builder.e
                typeConverters.add(SharedConverters(moshi))
                typeConverters.add(EventConverters(moshi))
                builder.n = false
                builder.o = true
                builder.a()
            }

            12 -> ParticipantRepository(
                component.participantApi.get(),
                component.participantDao.get(),
                component.profileDao2.get(),
                component.participantSplitsDao.get(),
                component.participantMultiSportStatsDao.get(),
                component.livePassingDao.get()
            )

            13 -> w3.a_2.h(component.retrofit.get(), "retrofit", ParticipantApi::class.java, "create(...)")

            14 -> {
                val database = component.database.get()
                val dao = database.participantDao()
                kk.f_2.j(dao)
                dao
            }

            15 -> {
                val database = component.database.get()
                val dao = database.profileDao2()
                kk.f_2.j(dao)
                dao
            }

            16 -> {
                val database = component.database.get()
                val dao = database.participantSplitsDao()
                kk.f_2.j(dao)
                dao
            }

            17 -> {
                val database = component.database.get()
                val dao = database.participantMultiSportStatsDao()
                kk.f_2.j(dao)
                dao
            }

            18 -> {
                val database = component.database.get()
                val dao = database.livePassingDao()
                kk.f_2.j(dao)
                dao
            }

            19 -> ProfileRepository(
                component.profileApi.get(),
                component.profileDao2.get(),
                component.participantDao.get(),
                component.eventSettingsDao.get(),
                component.analytics.get()
            )

            20 -> w3.a_2.h(component.retrofit.get(), "retrofit", ProfileApi::class.java, "create(...)")

            21 -> {
                val database = component.database.get()
                val dao = database.eventSettingsDao()
                kk.f_2.j(dao)
                dao
            }

            22 -> RaceRepository(
                component.raceApi.get(),
                component.raceCacheDao.get(),
                component.poiCacheDao.get()
            )

            23 -> w3.a_2.h(component.retrofit.get(), "retrofit", RaceApi::class.java, "create(...)")

            24 -> {
                val database = component.database.get()
                val dao = database.raceCacheDao()
                kk.f_2.j(dao)
                dao
            }

            25 -> {
                val database = component.database.get()
                val dao = database.poiCacheDao()
                kk.f_2.j(dao)
                dao
            }

            26 -> RankingRepository(
                component.rankingApi.get(),
                component.rankingsDao.get(),
                component.articleDao.get(),
                component.notificationsDao.get(),
                component.participantDao.get()
            )

            27 -> w3.a_2.h(component.retrofit.get(), "retrofit", RankingApi::class.java, "create(...)")

            28 -> {
                val database = component.database.get()
                val dao = database.rankingsDao()
                kk.f_2.j(dao)
                dao
            }

            29 -> {
                val database = component.database.get()
                val dao = database.articleDao()
                kk.f_2.j(dao)
                dao
            }

            30 -> {
                val database = component.database.get()
                val dao = database.notificationsDao()
                kk.f_2.j(dao)
                dao
            }

            31 -> MibenixMessageRepository(
                component.mibenixMessagesApi.get(),
                component.profileDao2.get(),
                component.cheerMessageDao.get(),
                component.database.get()
            )

            32 -> w3.a_2.h(component.retrofit.get(), "retrofit", MibenixMessagesApi::class.java, "create(...)")

            33 -> {
                val database = component.database.get()
                val dao = database.cheerMessageDao()
                kk.f_2.j(dao)
                dao
            }

            34 -> FavouritesRepository(
                component.favouritesApi.get(),
                component.profileDao.get()
            )

            35 -> w3.a_2.h(component.retrofit.get(), "retrofit", FavouritesApi::class.java, "create(...)")

            36 -> {
                val database = component.database.get()
                val dao = database.profileDao()
                kk.f_2.j(dao)
                dao
            }

            37 -> CheerRepository(
                component.cheerApi.get()
            )

            38 -> w3.a_2.h(component.retrofit.get(), "retrofit", CheerApi::class.java, "create(...)")

            39 -> LiveCheerRepository(
                component.timingConverters.get(),
                component.supabaseClient.get(),
                component.featureConfig.get(),
                component.supabaseInterceptor.get(),
                component.cheerDao.get(),
                component.raceCacheDao.get(),
                component.context.get()
            )

            40 -> TimingConverters(
                component.moshi.get()
            )

            41 -> {
                val moshi = component.moshi.get()
                val builder = c2_2()
                builder.a(at.c_2.a, v0_2(13))
                builder.a(os.c_2.d, v40.a_2(7))
                builder.a(mt.h_2.c, v0_2(13))
                builder.a(ws.c_2.i, v0_2(13))
                builder.a(gt.a0_2.b, v40.a_2(8))
                // builder.c must be assigned before the reads below. The cast to ns.h_2 reads
                // whatever builder.c holds at that moment.
                builder.c = JsonSerializer(moshi, 3)
                // Host part of the URL, after the scheme separator.
                val supabaseHost = jv.q_2.t0(p_2.s1("https://data.events-app.example", arrayOf("//"), 0, 6)) as String
                val logLevel = ns.c_2.b
                // Every read from builder happens after all builder.a(...) calls and the
                // serializer assignment, so the values handed to ns.g_2 and ns.e_2 reflect those
                // calls.
                val httpOverrides = builder.f as ArrayList<Any?>
                val timeout = builder.b
                val secure = builder.a
                val networkConfig = ns.g_2(timeout, httpOverrides, secure)
                val serializer = builder.c as ns.h_2
                val engine = builder.d as az.d_2
                val pluginConfigs = builder.g as LinkedHashMap<Any?, Any?>
                val clientOptions = builder.e as ns.b_2
                // Argument order follows the ns.e_2 signature: host, log level, network config,
                // serializer, engine, plugin map, client options.
                val config = ns.e_2(supabaseHost, logLevel, networkConfig, serializer, engine, pluginConfigs, clientOptions)
                ns.f_2(config)
            }

            42 -> y3_2.n(component.supabaseClient.get())

            43 -> jf.h_2.A(component.supabaseClient.get())

            44 -> {
                val database = component.database.get()
                val dao = database.cheerDao()
                kk.f_2.j(dao)
                dao
            }

            // Returns the application's applicationContext, not the application object itself.
            45 -> zv.a_2.t(component.appModule.application).applicationContext

            46 -> EventRepository(
                component.eventApi.get(),
                component.eventDao.get(),
                component.splitsDao.get(),
                component.settingsDao.get(),
                component.moshi.get()
            )

            47 -> w3.a_2.h(component.retrofit.get(), "retrofit", EventApi::class.java, "create(...)")

            48 -> {
                val database = component.database.get()
                val dao = database.eventDao()
                kk.f_2.j(dao)
                dao
            }

            49 -> {
                val database = component.database.get()
                val dao = database.splitsDao()
                kk.f_2.j(dao)
                dao
            }

            50 -> {
                val database = component.database.get()
                val dao = database.settingsDao()
                kk.f_2.j(dao)
                dao
            }

            51 -> RankingsCacheRepository(
                component.rankingsCacheDao.get()
            )

            52 -> {
                val database = component.database.get()
                val dao = database.rankingsCacheDao()
                kk.f_2.j(dao)
                dao
            }

            53 -> ShortcutRepository(
                component.messageCacheDao.get(),
                component.eventFilterDao.get(),
                component.shortcutApi.get()
            )

            54 -> {
                val database = component.database.get()
                val dao = database.messageCacheDao()
                kk.f_2.j(dao)
                dao
            }

            55 -> {
                val database = component.database.get()
                val dao = database.eventFilterDao()
                kk.f_2.j(dao)
                dao
            }

            56 -> w3.a_2.h(component.retrofit.get(), "retrofit", ShortcutApi::class.java, "create(...)")

            57 -> TimingDeviceSyncRepository(
                component.splitsPassingApi.get(),
                component.contactInfoDao.get()
            )

            58 -> w3.a_2.h(component.retrofit.get(), "retrofit", SplitsPassingApi::class.java, "create(...)")

            59 -> {
                val database = component.database.get()
                val dao = database.contactInfoDao()
                kk.f_2.j(dao)
                dao
            }

            60 -> WeatherRepository(
                component.weatherApi.get(),
                component.weatherDao.get()
            )

            // Uses weatherRetrofit, not retrofit, so weather calls go through the client and base
            // URL built in ids 62 and 63.
            61 -> w3.a_2.h(component.weatherRetrofit.get(), "retrofit", WeatherApi::class.java, "create(...)")

            // Only one converter entry is added here, compared with five in id 5.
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
            // ClientInterceptor, j70.a_2(1) and the handler from id 6 are not added.
            63 -> {
                val application = zv.a_2.t(component.appModule.application)
                val builder = a0_2()
                val interceptor = WeatherInterceptor(application)
                builder.c.add(interceptor)
                b0_2(builder)
            }

            64 -> {
                val database = component.database.get()
                val dao = database.weatherDao()
                kk.f_2.j(dao)
                dao
            }

            65 -> AnonymousSettingsRepository(
                component.settingsApi.get(),
                component.eventSettingsDao.get()
            )

            66 -> w3.a_2.h(component.retrofit.get(), "retrofit", SettingsApi::class.java, "create(...)")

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
                kk.f_2.j(dao)
                dao
            }

            69 -> w3.a_2.h(component.retrofit.get(), "retrofit", PassingApi::class.java, "create(...)")

            // Uses gpsRetrofit, built in id 71 against the GPS base URL.
            70 -> w3.a_2.h(component.gpsRetrofit.get(), "retrofit", GpsApi::class.java, "create(...)")

            // Shares component.okHttpClient with id 5 but adds only ea0.a_2.c(moshi) as a
            // converter entry.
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

            72 -> GpsPingRepository(
                component.moshi.get(),
                component.supabaseClient.get(),
                component.participantStatsDao.get(),
                component.participantDao.get()
            )

            73 -> {
                val database = component.database.get()
                val dao = database.participantStatsDao()
                kk.f_2.j(dao)
                dao
            }

            74 -> SplitsRepository(
                component.splitsApi.get()
            )

            75 -> w3.a_2.h(component.retrofit.get(), "retrofit", SplitsApi::class.java, "create(...)")

            76 -> GpsTrackingRepository(
                component.gpsTrackingDao.get()
            )

            77 -> {
                val database = component.database.get()
                val dao = database.gpsTrackingDao()
                kk.f_2.j(dao)
                dao
            }

            78 -> PushTokenRepository(
                component.pushTokenApi.get(),
                component.configBridge.get()
            )

            79 -> w3.a_2.h(component.retrofit.get(), "retrofit", PushTokenApi::class.java, "create(...)")

            80 -> TimingPreferences(
                component.authPlugin.get()
            )

            // Looks up an installed plugin by os.b_2.b and returns it as os.c_2. Nothing is
            // created here.
            81 -> {
                val supabaseClient = component.supabaseClient.get()
                // Hard cast: the call throws ClassCastException unless the client is an ns.f_2,
                // which is the type id 41 returns.
                val pluginManager = (supabaseClient as ns.f_2).h
                val installedPlugins = pluginManager.a
                val pluginKey = os.b_2.b
                // as? turns both a missing key and a value of another type into null, so the two
                // cases reach the same check.
                val plugin = installedPlugins[pluginKey] as? os.c_2
                // Throws IllegalStateException with this message when the plugin is absent or of
                // the wrong type. It returns the plugin, never null.
                checkNotNull(plugin) {
                    "Plugin $pluginKey not installed or not of type ${os.c_2::class.simpleName}. Consider installing ${os.c_2::class.simpleName} within your SupabaseClientBuilder"
                }
            }

            82 -> TimelineRepository(
                component.raceDao.get(),
                component.timelineApi.get()
            )

            83 -> {
                val database = component.database.get()
                val dao = database.raceDao()
                kk.f_2.j(dao)
                dao
            }

            84 -> w3.a_2.h(component.retrofit.get(), "retrofit", TimelineApi::class.java, "create(...)")

            85 -> SponsorRepository(
                component.sponsorApi.get(),
                component.poiDao.get()
            )

            86 -> w3.a_2.h(component.retrofit.get(), "retrofit", SponsorApi::class.java, "create(...)")

            87 -> {
                val database = component.database.get()
                val dao = database.poiDao()
                kk.f_2.j(dao)
                dao
            }

            88 -> StatsRepository(
                component.statsApi.get()
            )

            89 -> w3.a_2.h(component.retrofit.get(), "retrofit", StatsApi::class.java, "create(...)")

            90 -> TimetableRepository(
                component.timetableApi.get(),
                component.timetableCacheDao.get()
            )

            91 -> w3.a_2.h(component.retrofit.get(), "retrofit", TimetableApi::class.java, "create(...)")

            92 -> {
                val database = component.database.get()
                val dao = database.timetableCacheDao()
                kk.f_2.j(dao)
                dao
            }

            else -> throw AssertionError(providerId)
        }
    }
}
