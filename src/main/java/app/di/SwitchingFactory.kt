/*
 * Builds one object per get() call, chosen by the switchId fixed at construction, and implements
 * Dagger's internal Provider interface so it can be handed out wherever a Provider<Any> is
 * expected. Each branch takes its dependencies from two places. Providers on singletonComponent
 * are read with get() and cast to the expected type, and the activity component supplies the saved
 * state handle and, for some branches, a new factory from savedStateFactory(). Analytics and id
 * helpers are made on each call as ScopedProvider or IdProvider from the scope holder plus an int
 * index. The class keeps no state beyond its three constructor values, so every distinct id needs
 * its own factory instance.
 */
package app.di

import accountsession.AccountSession
import account.AccountViewModel
import anonymoussettings.AnonymousSettingsViewModel
import android.content.Context
import api.ApiClient
import api.Notifier
import appcontext.ApplicationProviders
import buffer.BufferPool
import clock.DefaultClock
import setup.ProfileCache
import config.Configuration
import configscreen.ConfigViewModel
import database.DatabaseViewModel
import datastore.DataStoreProvider
import empty.EmptyViewModel
import event.EventViewModel
import eventcache.EventCacheViewModel
import eventdetail.EventDetailViewModel
import eventfavourite.EventFavouriteViewModel
import eventlist.EventListViewModel
import eventprofile.EventProfileViewModel
import events.EventsViewModel
import app.mibenix.MibenixViewModel
import fanhubmessage.MibenixMessageViewModel
import fanhubsearch.MibenixSearchViewModel
import fanhubtimeline.MibenixTimelineViewModel
import app.following.FollowingViewModel
import launch.LaunchViewModel
import limits.ResultLimit
import location.LocationViewModel
import map.MapViewModel
import mappage.MapPageViewModel
import navigation.NavigationViewModel
import onboarding.OnboardingViewModel
import onboardingnav.OnboardingNavViewModel
import overview.JsonMapper
import overview.OverviewViewModel
import participantdetail.ParticipantDetailViewModel
import participants.ParticipantsViewModel
import passing.PassingViewModel
import player.PlayerViewModel
import pointer.PointerViewModel
import preference.PreferenceViewModel
import app.profile.edit.ProfileEditViewModel
import profilehub.ProfileHubViewModel
import profileselect.ProfileSelectViewModel
import profilesettings.ProfileSettingsViewModel
import profilesetup.ProfileSetupAgeViewModel
import profilesetup.ProfileSetupAvatarViewModel
import profilesetup.ProfileSetupCountryViewModel
import profilesetup.ProfileSetupFlowViewModel
import profilesetup.ProfileSetupGenderViewModel
import profilesetup.ProfileSetupNameViewModel
import profilesetup.ProfileSetupViewModel
import participants.find.FindParticipantsViewModel
import participants.find.RaceViewModel
import racedetail.RaceDetailViewModel
import racelist.RaceListViewModel
import racemap.RaceMapViewModel
import ranking.IdProvider
import app.ranking.viewmodel.RankingResultsViewModel
import app.ranking.viewmodel.RankingViewModel
import rankinglist.RankingListViewModel
import app.sync.AnonymousSettingsRepository
import repository.AppDatabase
import repository.EventCache
import app.sync.EventRepository
import app.sync.MibenixMessageRepository
import app.sync.GpsPingRepository
import app.sync.ParticipantRepository
import app.sync.ParticipantSplitsSource
import repository.PassingSource
import repository.PreferenceStore
import app.sync.ProfileRepository
import app.sync.PushTokenRepository
import app.sync.RaceRepository
import app.sync.RankingRepository
import app.sync.SelfieRepository
import repository.SessionStore
import app.sync.ShortcutRepository
import app.sync.SplitsPassingSource
import app.sync.SponsorRepository
import repository.TimeProvider
import app.sync.TimedPassingSource
import app.sync.TimelineRepository
import app.sync.TimetableRepository
import scope.ScopeHolder
import ranking.viewmodel.SearchRankingViewModel
import selfie.SelfieViewModel
import selfiecapture.SelfieCaptureViewModel
import session.SessionViewModel
import sessionactivity.SessionActivityViewModel
import sessionstore.SessionStoreViewModel
import app.settings.SettingsViewModel
import settingshub.SettingsHubViewModel
import settingsnavigation.SettingsNavigationViewModel
import settingsprofile.SettingsProfileViewModel
import setup.SetupViewModel
import share.ShareViewModel
import shortcuts.ScopedProvider
import shortcuts.ShortcutsListViewModel
import shortcuts.ShortcutsViewModel
import splits.SplitsViewModel
import splitsrace.SplitsRaceViewModel
import spectator.SpectatorViewModel
import sponsor.SponsorViewModel
import app.participant.story.StoryViewModel
import time.TimeViewModel
import timeline.TimelineViewModel
import timetable.ApiViewModel
import timetable.TimetableViewModel
import timing.TimingViewModel
import tracking.TrackingMapViewModel
import tracking.TrackingViewModel
import app.wrappers.UnitOptions
import usecase.ClockUseCase
import usecase.PassingUseCase
import usecase.ProfileLoader
import wrapped.WrappedProvider

/** Creates the object selected by [switchId] from the singleton and view model scoped dependencies. */
class SwitchingFactory(
    val singletonComponent: SingletonComponent,
    val activityComponent: ActivityComponent,
    val switchId: Int) : dagger.internal.Provider<Any> {
  /**
   * Every call constructs a new object and nothing here caches it, so any sharing between
   * instances comes only from the providers read below. The result is typed Any, so the caller
   * must cast it to the class its switchId selects; a wrong id shows up there as a
   * ClassCastException, not here.
   */
  override fun get(): Any {
    // Copying both components into locals means every branch reads the same two references, and
    // the locals shadow the properties of the same names for the rest of the method.
    val activityComponent = activityComponent
    // Both properties have non-null Kotlin types, so the branches read them without null checks.
    // For example, a factory built with switchId 8 calls preferenceStore.get() once per get() and
    // returns a new PreferenceViewModel each time. One built with 79 throws an AssertionError
    // carrying 79 on every call.
    val singletonComponent = singletonComponent
    // switchId is positional: each number selects exactly one branch. Renumbering or inserting a
    // branch changes what every holder of a later id receives. An id outside 0..78 fails only when
    // get() runs, not when the factory is built.
    return when (switchId) {
      // Each `as` cast turns an untyped provider result into the concrete type. If a provider
      // returns null, the cast throws NullPointerException; if it returns some other class, it
      // throws ClassCastException. Either way the view model is never built with a bad value.
      // Helpers such as IdProvider and ScopedProvider reach the scope holder through
      // activityComponent.singletonComponent, not the local singletonComponent. The two must be
      // the same component, or a view model and its helpers would see different instances.
      0 -> PassingViewModel(
          handle = activityComponent.handle,
          source = singletonComponent.passingSource.get() as PassingSource,
          idProvider = IdProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 1),
          factory = activityComponent.savedStateFactory()
      )
      // This branch reads only the scope holder and nothing from the local singletonComponent or
      // the handle. Its index 2 goes into the func parameter of the wrapper, not into an analytics
      // parameter.
      1 -> WrappedProvider(
          func = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 2)
      )
      // A fresh BufferPool is made on every call, so two JsonMapper instances never share one.
      // Branch 51 builds another with the same arguments, and it is not shared with this one
      // either.
      2 -> JsonMapper(bufferSize = BufferPool(20, 0.toByte()))
      // The Application comes from ApplicationProviders.provideApplication applied to
      // applicationModule.context, so this view model gets whatever that call returns rather than
      // the raw context. No analytics helper or savedStateFactory() result is passed here.
      3 -> ParticipantsViewModel(
          savedState = activityComponent.handle,
          app = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          model = singletonComponent.participantRepository.get() as ParticipantRepository
      )
      // Kotlin evaluates these named arguments in the order written. profileRepository.get() runs
      // first, so if its cast throws, the participant and race providers are never asked for a
      // value on that call.
      4 -> OverviewViewModel(
          savedStateHandle = activityComponent.handle,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository
      )
      // This view model comes from the ranking.viewmodel package, while RankingViewModel and
      // RankingResultsViewModel in branches 59 and 53 come from app.ranking.viewmodel. The import
      // decides which class is built here.
      5 -> SearchRankingViewModel(
          savedStateHandle = activityComponent.handle,
          participantsRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          rankingRepository = singletonComponent.rankingRepository.get() as RankingRepository
      )
      // Branch 32 uses the same index, 25, so both view models get ScopedProvider instances built
      // from the same holder with the same index.
      6 -> MibenixMessageViewModel(
          savedStateHandle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          repository = singletonComponent.mibenixMessageRepository.get() as MibenixMessageRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 25)
      )
      // Several index pairs below are shared (16 by branches 39 and 63; 17 by 24, 54 and 74; 25 by
      // 6 and 32). The rest are used by one branch each. Reusing or changing an index changes what
      // the affected view models receive from the holder.
      7 -> DatabaseViewModel(
          appDb = singletonComponent.appDatabase.get() as AppDatabase,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 6)
      )
      // This is the only branch that reads preferenceStore. The view model gets no handle, so
      // nothing from the saved state reaches it through this factory.
      8 -> PreferenceViewModel(
          store = singletonComponent.preferenceStore.get() as PreferenceStore
      )
      // apiClient is also read by branch 74. The two view models share a client only if that
      // provider returns the same object on repeated get() calls.
      9 -> ApiViewModel(
          savedStateHandle = activityComponent.handle,
          apiClient = singletonComponent.apiClient.get() as ApiClient,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository
      )
      // No dependency is read, so this branch cannot fail on a provider or a cast. Only the two
      // local copies above run before construction.
      10 -> EmptyViewModel()
      // No saved state handle is passed. The analytics helper uses index 12, which no other branch
      // uses.
      11 -> EventViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 12)
      )
      // eventCache is also read by branches 13 and 14. Whether they see one cache depends only on
      // what that provider returns on each get().
      12 -> EventCacheViewModel(
          eventCache = singletonComponent.eventCache.get() as EventCache
      )
      // The handle and the event cache are the only per-screen inputs here. No analytics helper is
      // built for this branch.
      13 -> EventDetailViewModel(
          savedStateHandle = activityComponent.handle,
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          eventCache = singletonComponent.eventCache.get() as EventCache
      )
      // The analytics index here is 18, and branch 15 below uses 20. Keeping the indices distinct
      // keeps what each view model gets from the holder distinct.
      14 -> EventListViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          eventCache = singletonComponent.eventCache.get() as EventCache,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 18)
      )
      // The profile repository and the event repository are read in that argument order after
      // eventRepository. A failing event provider stops the branch before the profile provider is
      // called.
      15 -> EventProfileViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 20)
      )
      // This is one of the widest branches. It pulls eight singleton lookups on each call, and any
      // one of them returning null or a wrong type fails the whole construction.
      16 -> TimingViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          appDb = singletonComponent.appDatabase.get() as AppDatabase,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          shortcuts = singletonComponent.shortcutRepository.get() as ShortcutRepository,
          passingSource = singletonComponent.splitsPassingSource.get() as SplitsPassingSource,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          sessionStore = singletonComponent.sessionStore.get() as SessionStore,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 23)
      )
      // A block branch yields its last expression. If the cast line were moved after the
      // constructor, this branch would return the repository instead of the view model, and a
      // caller's cast would then fail.
      17 -> {
        // The settings repository is resolved and checked for null but not kept by the view model.
        singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository
        // The constructor takes no arguments. The branch can still throw, but only from the
        // repository lookup on the line above.
        SettingsNavigationViewModel()
      }
      // savedStateFactory() is called anew for each view model that takes it, so the factory built
      // here is not shared with branches 0, 31, 48 or 72.
      18 -> MibenixViewModel(
          savedStateHandle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          messageRepository = singletonComponent.mibenixMessageRepository.get() as MibenixMessageRepository,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          livePassingRepository = singletonComponent.timedPassingSource.get() as TimedPassingSource,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          gpsPingRepository = singletonComponent.gpsPingRepository.get() as GpsPingRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          tracker = activityComponent.savedStateFactory()
      )
      // This view model receives two repositories and no handle or analytics helper, so it depends
      // only on what those two providers return.
      19 -> SettingsViewModel(
          participantsRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository
      )
      // RaceViewModel is imported from participants.find, alongside FindParticipantsViewModel in
      // branch 58. It gets analytics index 27, which is used only here.
      20 -> RaceViewModel(
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          participantsRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 27)
      )
      // This branch makes a single provider lookup, so its only failure point is the
      // participantRepository cast.
      21 -> TimeViewModel(
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository
      )
      // participantSplitsSource is a separate provider from passingSource (branch 0),
      // splitsPassingSource (branches 16, 25, 27 and 72) and timedPassingSource (branches 18, 24,
      // 31, 51 and 74). Switching a branch between them changes the object it receives.
      22 -> SplitsViewModel(
          splitsSource = singletonComponent.participantSplitsSource.get() as ParticipantSplitsSource
      )
      // Two repository lookups are made here and no helper is built, so every object this branch
      // hands out comes from singleton providers.
      23 -> FollowingViewModel(
          participantsRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          eventRepository = singletonComponent.eventRepository.get() as EventRepository
      )
      // The three PassingUseCase instances get identical dependencies and differ only in their
      // trailing int, 1, 2 and 0. The two ClockUseCase instances likewise differ only in 1 and 0.
      // Swapping those ints moves behaviour between the named parameters with no compile error.
      // All five are new per call and not shared with any other view model.
      24 -> TrackingMapViewModel(
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          timeProvider = singletonComponent.timeProvider.get() as TimeProvider,
          mostRecentLocationMarkerUseCase = PassingUseCase(activityComponent.singletonComponent.timedPassingSource.get() as TimedPassingSource, activityComponent.singletonComponent.timeProvider.get() as TimeProvider,
              activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, activityComponent.singletonComponent.profileRepository.get() as ProfileRepository, 1),
          recentParticipantsUseCase = PassingUseCase(activityComponent.singletonComponent.timedPassingSource.get() as TimedPassingSource, activityComponent.singletonComponent.timeProvider.get() as TimeProvider,
              activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, activityComponent.singletonComponent.profileRepository.get() as ProfileRepository, 2),
          participantsUseCase = PassingUseCase(activityComponent.singletonComponent.timedPassingSource.get() as TimedPassingSource, activityComponent.singletonComponent.timeProvider.get() as TimeProvider,
              activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, activityComponent.singletonComponent.profileRepository.get() as ProfileRepository, 0),
          fastestParticipantUseCase = ClockUseCase(activityComponent.singletonComponent.timeProvider.get() as TimeProvider,
              activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, 1),
          slowestParticipantUseCase = ClockUseCase(activityComponent.singletonComponent.timeProvider.get() as TimeProvider,
              activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, 0),
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 17)
      )
      // ProfileCache and ProfileLoader are built fresh on each call from the same providers the direct
      // arguments use. They therefore hold the same repository instances only if those providers
      // return the same objects on repeated get() calls.
      25 -> SetupViewModel(
          app = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          savedInstanceState = activityComponent.handle,
          pushTokenRepository = singletonComponent.pushTokenRepository.get() as PushTokenRepository,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          passingSource = singletonComponent.splitsPassingSource.get() as SplitsPassingSource,
          anonymousSettingsRepository = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository,
          timeProvider = singletonComponent.timeProvider.get() as TimeProvider,
          notifier = singletonComponent.notifier.get() as Notifier,
          pingRepository = singletonComponent.gpsPingRepository.get() as GpsPingRepository,
          profileCache = ProfileCache(activityComponent.singletonComponent.profileRepository.get() as ProfileRepository, activityComponent.singletonComponent.timelineRepository.get() as TimelineRepository,
              activityComponent.singletonComponent.raceRepository.get() as RaceRepository, activityComponent.singletonComponent.participantRepository.get() as ParticipantRepository, activityComponent.singletonComponent.rankingRepository.get() as RankingRepository,
              activityComponent.singletonComponent.splitsPassingSource.get() as SplitsPassingSource, activityComponent.singletonComponent.appDatabase.get() as AppDatabase, activityComponent.singletonComponent.sponsorRepository.get() as SponsorRepository),
          profileLoader = ProfileLoader(activityComponent.singletonComponent.eventRepository.get() as EventRepository, activityComponent.singletonComponent.dataStoreProvider.get() as DataStoreProvider),
          config = singletonComponent.configuration.get() as Configuration,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 7)
      )
      // The handle and profile repository are passed with analytics index 8. That index appears in
      // no other branch.
      26 -> ProfileHubViewModel(
          savedStateHandle = activityComponent.handle,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 8)
      )
      // This branch takes splitsPassingSource, not timedPassingSource. Branch 18 passes the timed
      // source into a parameter that has a similar role.
      27 -> SplitsRaceViewModel(
          passingSource = singletonComponent.splitsPassingSource.get() as SplitsPassingSource,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 11)
      )
      // Only the handle and the anonymous settings repository are passed. Branches 17 and 33
      // resolve the same repository without handing it to their view model.
      28 -> OnboardingNavViewModel(
          savedStateHandle = activityComponent.handle,
          anonymousSettingsRepository = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository
      )
      29 -> AnonymousSettingsViewModel(
          anonymousSettingsRepository = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository
      )
      // The local singletonComponent is not read here. The only dependency comes through
      // activityComponent.singletonComponent, so this branch depends solely on the scope holder
      // and index 13.
      30 -> NavigationViewModel(
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 13)
      )
      // A new DefaultClock is built per view model here and in branch 74, so the two never share a
      // clock instance.
      31 -> OnboardingViewModel(
          handle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 19),
          passingSource = singletonComponent.timedPassingSource.get() as TimedPassingSource,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          pingRepository = singletonComponent.gpsPingRepository.get() as GpsPingRepository,
          clock = DefaultClock(),
          savedStateFactory = activityComponent.savedStateFactory()
      )
      // The arguments come from the same sources, in the same order and with the same index 25, as
      // branch 6. Only the class and two parameter names differ.
      32 -> MibenixSearchViewModel(
          savedStateHandle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          mibenixMessageRepository = singletonComponent.mibenixMessageRepository.get() as MibenixMessageRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 25)
      )
      // This block has the same shape as branch 17. The discarded cast still makes the branch fail
      // whenever the anonymous settings provider returns null or another type.
      33 -> {
        // The settings repository is resolved and checked for null but not kept by the view model.
        singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository
        // This is a no-argument constructor, and it is reached only after the repository lookup
        // above has succeeded.
        SettingsHubViewModel()
      }
      // configuration is also read by branches 25 and 56. The analytics index 22 belongs to this
      // branch alone.
      34 -> ConfigViewModel(
          config = singletonComponent.configuration.get() as Configuration,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 22)
      )
      // The handle is the only dependency. No singleton provider is touched, so provider failures
      // cannot reach this branch.
      35 -> ProfileSetupFlowViewModel(
          savedState = activityComponent.handle
      )
      // Branches 36, 38 and 40 share one shape: the handle goes in as instanceState, plus the
      // profile repository. Each call builds a separate view model over whatever that provider
      // returns.
      36 -> ProfileSetupNameViewModel(
          instanceState = activityComponent.handle,
          repository = singletonComponent.profileRepository.get() as ProfileRepository
      )
      // Unlike its neighbours 36, 38 and 40, this view model gets neither the handle nor the
      // profile repository.
      37 -> ProfileSetupAvatarViewModel()
      // This branch follows the same instanceState and repository pattern as branch 36. Each call
      // builds a separate view model.
      38 -> ProfileSetupAgeViewModel(
          instanceState = activityComponent.handle,
          repository = singletonComponent.profileRepository.get() as ProfileRepository
      )
      // The only argument is an analytics helper with index 16, and branch 63 uses the same index.
      // Both view models therefore receive helpers built alike from one holder.
      39 -> ProfileSetupCountryViewModel(
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 16)
      )
      // This is the third branch in the instanceState plus profile repository pattern, after 36
      // and 38.
      40 -> ProfileSetupGenderViewModel(
          instanceState = activityComponent.handle,
          repository = singletonComponent.profileRepository.get() as ProfileRepository
      )
      // No handle is passed here. Both repositories come straight from singleton providers, in the
      // order written.
      41 -> ProfileSetupViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          settingsRepository = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository
      )
      // The analytics index 24 is used only by this branch.
      42 -> TimelineViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 24)
      )
      // The analytics index 21 is used only by this branch.
      43 -> ProfileSettingsViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 21)
      )
      // The analytics index 26 is used only by this branch. The race repository is read before the
      // helper is built.
      44 -> RaceDetailViewModel(
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 26)
      )
      // This branch passes the handle and race repository with no analytics helper. Branch 47
      // builds a different class from the same two sources.
      45 -> MapViewModel(
          savedStateHandle = activityComponent.handle,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository
      )
      // The analytics index 29 is used only by this branch.
      46 -> ParticipantDetailViewModel(
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 29)
      )
      // The parameter named savedInstanceState receives the same handle that other branches pass
      // as savedStateHandle or savedState.
      47 -> RaceMapViewModel(
          savedInstanceState = activityComponent.handle,
          model = singletonComponent.raceRepository.get() as RaceRepository
      )
      // The Context comes from the singletonComponent.context provider and is cast to
      // android.content.Context. savedStateFactory() is called once for this view model.
      48 -> MapPageViewModel(
          savedState = activityComponent.handle,
          context = singletonComponent.context.get() as Context,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          factory = activityComponent.savedStateFactory()
      )
      // This branch uses the same Context provider as branch 48 but no factory. Its other
      // dependency is just the participant repository.
      49 -> PointerViewModel(
          savedStateHandle = activityComponent.handle,
          context = singletonComponent.context.get() as Context,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository
      )
      // The constructor takes no arguments, so this branch reads nothing from either component.
      50 -> PlayerViewModel()
      // ResultLimit and BufferPool are constructed per call. Neither is read from the singleton
      // component, so each SpectatorViewModel has its own.
      51 -> SpectatorViewModel(
          savedStateHandle = activityComponent.handle,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          passingSource = singletonComponent.timedPassingSource.get() as TimedPassingSource,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          resultLimit = ResultLimit(9),
          bufferSize = BufferPool(20, 0.toByte())
      )
      // IdProvider indices 0, 1 and 3 are used by branches 53, 0 and 52, one branch each. A new
      // branch taking an existing index would share the identifier that the holder produces for
      // it.
      52 -> RankingListViewModel(
          rankingRepository = singletonComponent.rankingRepository.get() as RankingRepository,
          idProvider = IdProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 3)
      )
      // The IdProvider with index 0 goes into the router parameter. Apart from the two
      // repositories and the handle, this branch builds nothing else per call.
      53 -> RankingResultsViewModel(
          savedStateHandle = activityComponent.handle,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          rankingRepository = singletonComponent.rankingRepository.get() as RankingRepository,
          router = IdProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 0)
      )
      // This branch passes applicationModule.context directly. Branch 3 and others wrap it with
      // ApplicationProviders.provideApplication, and branches 48, 49 and 75 read
      // singletonComponent.context instead. Changing which source a branch uses may change the
      // object its view model gets.
      54 -> AccountViewModel(
          savedStateHandle = activityComponent.handle,
          context = singletonComponent.applicationModule.context,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          sessionStore = singletonComponent.sessionStore.get() as SessionStore,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 17)
      )
      // A single event repository lookup is made here. Branch 57 builds a different class from the
      // same provider.
      55 -> EventsViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository
      )
      // The participant repository is passed under the name repository, together with the shared
      // configuration also read by branches 25 and 34.
      56 -> LaunchViewModel(
          repository = singletonComponent.participantRepository.get() as ParticipantRepository,
          config = singletonComponent.configuration.get() as Configuration
      )
      // This branch has the same single dependency as branch 55, the event repository.
      57 -> EventFavouriteViewModel(
          eventRepository = singletonComponent.eventRepository.get() as EventRepository
      )
      // The only argument is the participant repository. No handle is passed, so this view model
      // gets no saved state from this factory.
      58 -> FindParticipantsViewModel(
          participantsRepository = singletonComponent.participantRepository.get() as ParticipantRepository
      )
      // The ranking repository is read before the race repository, the reverse of the order in
      // branch 53.
      59 -> RankingViewModel(
          rankingRepository = singletonComponent.rankingRepository.get() as RankingRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository
      )
      // The selfie repository is also read by branch 61. The two share it only if that provider
      // returns one object.
      60 -> SelfieViewModel(
          repository = singletonComponent.selfieRepository.get() as SelfieRepository
      )
      // Three dependencies are passed, with analytics index 9 used only here.
      61 -> SelfieCaptureViewModel(
          selfieRepository = singletonComponent.selfieRepository.get() as SelfieRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 9)
      )
      // The constructor takes no arguments, so this branch reads nothing from either component.
      62 -> ShareViewModel()
      // Index 16 is shared with branch 39, so both view models get helpers built identically from
      // the same holder.
      63 -> ProfileEditViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 16)
      )
      // No dependencies are passed, so construction here cannot fail on a provider.
      64 -> RaceListViewModel()
      // This branch makes one profile repository lookup and builds no helper.
      65 -> ProfileSelectViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository
      )
      // Like branches 10, 37, 50, 62 and 64, this object is built with no arguments.
      66 -> UnitOptions()
      // The anonymous settings repository is kept here, unlike branches 17 and 33. The analytics
      // index is 14.
      67 -> SettingsProfileViewModel(
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          anonymousSettingsRepository = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 14)
      )
      // Seven arguments are passed and none is an analytics helper or a savedStateFactory()
      // result. The Application comes from provideApplication.
      68 -> StoryViewModel(
          savedStateHandle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          timelineRepository = singletonComponent.timelineRepository.get() as TimelineRepository
      )
      // The analytics index is 1. Branch 70 builds a related view model over the same shortcut
      // repository with index 0.
      69 -> ShortcutsViewModel(
          repository = singletonComponent.shortcutRepository.get() as ShortcutRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 1)
      )
      // This branch passes the handle plus the shortcut repository. Its analytics index 0 differs
      // from branch 69's index 1.
      70 -> ShortcutsListViewModel(
          savedInstanceState = activityComponent.handle,
          repository = singletonComponent.shortcutRepository.get() as ShortcutRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 0)
      )
      // The analytics index 5 is used only by this branch.
      71 -> SponsorViewModel(
          repository = singletonComponent.sponsorRepository.get() as SponsorRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 5)
      )
      // This is the branch with the most arguments: eleven, including seven provider lookups, a
      // new savedStateFactory() result and index 10. The profile repository goes in under the name
      // profileArgs, and a failure in any lookup stops construction.
      72 -> MibenixTimelineViewModel(
          savedStateHandle = activityComponent.handle,
          application = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          dataStoreProvider = singletonComponent.dataStoreProvider.get() as DataStoreProvider,
          eventRepository = singletonComponent.eventRepository.get() as EventRepository,
          timelineRepository = singletonComponent.timelineRepository.get() as TimelineRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          passingSource = singletonComponent.splitsPassingSource.get() as SplitsPassingSource,
          profileArgs = singletonComponent.profileRepository.get() as ProfileRepository,
          settings = singletonComponent.anonymousSettingsRepository.get() as AnonymousSettingsRepository,
          savedStateFactory = activityComponent.savedStateFactory(),
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 10)
      )
      // The Context is applicationModule.context itself, not routed through provideApplication.
      // The analytics index is 15.
      73 -> TimetableViewModel(
          context = singletonComponent.applicationModule.context,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          timetableRepository = singletonComponent.timetableRepository.get() as TimetableRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 15)
      )
      // Index 17 is shared with branches 24 and 54. The handle is passed as savedState, and the
      // DefaultClock is new for each call.
      74 -> TrackingViewModel(
          savedState = activityComponent.handle,
          context = singletonComponent.applicationModule.context,
          profileRepository = singletonComponent.profileRepository.get() as ProfileRepository,
          participantRepository = singletonComponent.participantRepository.get() as ParticipantRepository,
          raceRepository = singletonComponent.raceRepository.get() as RaceRepository,
          passingSource = singletonComponent.timedPassingSource.get() as TimedPassingSource,
          sessionStore = singletonComponent.sessionStore.get() as SessionStore,
          clock = DefaultClock(),
          apiClient = singletonComponent.apiClient.get() as ApiClient,
          gpsPingRepository = singletonComponent.gpsPingRepository.get() as GpsPingRepository,
          analytics = ScopedProvider(activityComponent.singletonComponent.scopeHolder.get() as ScopeHolder, 17)
      )
      // The Context comes from the singletonComponent.context provider and is cast, as in branches
      // 48 and 49.
      75 -> LocationViewModel(
          context = singletonComponent.context.get() as Context
      )
      // Unlike every other analytics argument, this one comes from
      // singletonComponent.scopedProvider() rather than a ScopedProvider built from the scope
      // holder with an index.
      76 -> SessionViewModel(
          session = singletonComponent.accountSession.get() as AccountSession,
          analytics = singletonComponent.scopedProvider()
      )
      // The handle and session store are the only inputs. The same sessionStore provider is read
      // by branches 16, 54, 74 and 78.
      77 -> SessionStoreViewModel(
          savedInstanceState = activityComponent.handle,
          store = singletonComponent.sessionStore.get() as SessionStore
      )
      // The Context here is the result of provideApplication, not applicationModule.context
      // itself, matching branches 3, 6 and 68 rather than 54, 73 and 74.
      78 -> SessionActivityViewModel(
          savedInstanceState = activityComponent.handle,
          context = ApplicationProviders.provideApplication(singletonComponent.applicationModule.context),
          store = singletonComponent.sessionStore.get() as SessionStore
      )
      else -> throw AssertionError(switchId)
    } as Any
  }
}
