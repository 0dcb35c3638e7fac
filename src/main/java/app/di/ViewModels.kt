/*
 * Builds the one ViewModelProvider.Factory the screens use, from a list of creation lambdas keyed
 * by view model class. The public viewModelFactory runs a configuration block on a
 * ViewModelInitializers collector. In that block, initializer records a lambda that constructs the
 * view model itself, and switching records one that asks SwitchingFactory to build the instance
 * for a numeric id. The collected list goes, in call order, to ViewModelFactory. The lambdas run
 * only when a view model is requested, so their reads of app.singletonComponent and its providers
 * happen at that moment, not while the factory is built.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.di.viewmodel.ViewModelFactory
import app.wrappers.UnitOptions
import createprofile.OnboardingCreateProfileViewModel
import app.api.NotificationsApi
import app.settings.SettingsViewModel
import event.EventViewModel
import features.SettingsFeaturesViewModel
import main.App
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleViewModel
import nu.veldezo.event_core.feature.profile.start_number.StartNumberViewModel
import app.following.FollowingViewModel
import app.mibenix.MibenixViewModel
import app.participant.story.StoryViewModel
import app.profile.edit.ProfileEditViewModel
import main.MainViewModel
import newsletter.NewsletterViewModel
import notifications.NotificationsRepository
import pincode.PinCodeViewModel
import profilesetup.NotificationsViewModel
import profilesetup.PrivacyViewModel
import profilesetup.ProfileSetupViewModel
import profilesetup.ProfileSetupFlowViewModel
import participants.find.FindParticipantsViewModel
import participants.find.RaceViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel
import app.ranking.viewmodel.RankingResultsViewModel
import ranking.viewmodel.SearchRankingViewModel
import account.AccountViewModel
import anonymoussettings.AnonymousSettingsViewModel
import app.ranking.viewmodel.RankingViewModel
import configscreen.ConfigViewModel
import database.DatabaseViewModel
import empty.EmptyViewModel
import eventcache.EventCacheViewModel
import eventdetail.EventDetailViewModel
import eventfavourite.EventFavouriteViewModel
import eventlist.EventListViewModel
import eventprofile.EventProfileViewModel
import events.EventsViewModel
import fanhubmessage.MibenixMessageViewModel
import fanhubsearch.MibenixSearchViewModel
import fanhubtimeline.MibenixTimelineViewModel
import launch.LaunchViewModel
import location.LocationViewModel
import map.MapViewModel
import mappage.MapPageViewModel
import navigation.NavigationViewModel
import onboarding.OnboardingViewModel
import onboardingnav.OnboardingNavViewModel
import overview.OverviewViewModel
import participantdetail.ParticipantDetailViewModel
import participants.ParticipantsViewModel
import passing.PassingViewModel
import player.PlayerViewModel
import pointer.PointerViewModel
import preference.PreferenceViewModel
import profilehub.ProfileHubViewModel
import profileselect.ProfileSelectViewModel
import profilesettings.ProfileSettingsViewModel
import profilesetup.ProfileSetupAgeViewModel
import profilesetup.ProfileSetupAvatarViewModel
import profilesetup.ProfileSetupCountryViewModel
import profilesetup.ProfileSetupGenderViewModel
import profilesetup.ProfileSetupNameViewModel
import racedetail.RaceDetailViewModel
import racelist.RaceListViewModel
import racemap.RaceMapViewModel
import rankinglist.RankingListViewModel
import selfie.SelfieViewModel
import selfiecapture.SelfieCaptureViewModel
import session.SessionViewModel
import sessionactivity.SessionActivityViewModel
import sessionstore.SessionStoreViewModel
import settingshub.SettingsHubViewModel
import settingsnavigation.SettingsNavigationViewModel
import settingsprofile.SettingsProfileViewModel
import setup.SetupViewModel
import share.ShareViewModel
import shortcuts.ShortcutsListViewModel
import shortcuts.ShortcutsViewModel
import spectator.SpectatorViewModel
import splits.SplitsViewModel
import splitsrace.SplitsRaceViewModel
import sponsor.SponsorViewModel
import time.TimeViewModel
import timeline.TimelineViewModel
import timetable.ApiViewModel
import timetable.TimetableViewModel
import timing.TimingViewModel
import tracking.TrackingMapViewModel
import tracking.TrackingViewModel

/**
 * Builds every view model the screens ask for, through the app's ViewModelFactory, all from the
 * app's one singleton graph (app.singletonComponent).
 */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory(app.singletonComponent) {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { OnboardingRoleViewModel(app.singletonComponent.scopedProvider()) }
    // This is the NotificationsViewModel of profilesetup, from the imports; the one built further
    // down is a separate class in the notifications package, so each gets its own entry.
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
    initializer { PrivacyViewModel(app.singletonComponent.profileRepository.get()) }
    // createSavedStateHandle reads the saved-state registry owner and the view model store owner
    // from these CreationExtras, and throws IllegalArgumentException when either is absent.
    // StartNumberViewModel therefore needs extras from a full owner such as a fragment.
    initializer { StartNumberViewModel(createSavedStateHandle(), app.singletonComponent.profileRepository.get(), app.singletonComponent.scopedProvider()) }
    initializer { MainViewModel() }
    initializer { SettingsFeaturesViewModel() }
    initializer { PinCodeViewModel(app.singletonComponent.participantRepository.get()) }
    initializer { NewsletterViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.scopedProvider()) }
    // Each view model made here gets a new NotificationsRepository over a new Retrofit.create
    // proxy of NotificationsApi, built from the singleton Retrofit instance.
    initializer { notifications.NotificationsViewModel(NotificationsRepository(app.singletonComponent.retrofit.get().create(NotificationsApi::class.java)), app.singletonComponent.scopedProvider()) }
    // For every switching entry, SwitchingFactory must build the bracketed type for that id.
    // Otherwise the reified cast in switching throws ClassCastException, and it does so only when
    // that view model is created.
    switching<PassingViewModel>(0)
    switching<ParticipantsViewModel>(3)
    switching<OverviewViewModel>(4)
    switching<SearchRankingViewModel>(5)
    switching<MibenixMessageViewModel>(6)
    switching<DatabaseViewModel>(7)
    switching<PreferenceViewModel>(8)
    switching<ApiViewModel>(9)
    switching<EmptyViewModel>(10)
    switching<EventViewModel>(11)
    switching<EventCacheViewModel>(12)
    switching<EventDetailViewModel>(13)
    switching<EventListViewModel>(14)
    switching<EventProfileViewModel>(15)
    switching<TimingViewModel>(16)
    switching<SettingsNavigationViewModel>(17)
    switching<MibenixViewModel>(18)
    switching<SettingsViewModel>(19)
    switching<RaceViewModel>(20)
    switching<TimeViewModel>(21)
    switching<SplitsViewModel>(22)
    switching<FollowingViewModel>(23)
    switching<TrackingMapViewModel>(24)
    switching<SetupViewModel>(25)
    switching<ProfileHubViewModel>(26)
    switching<SplitsRaceViewModel>(27)
    switching<OnboardingNavViewModel>(28)
    switching<AnonymousSettingsViewModel>(29)
    switching<NavigationViewModel>(30)
    switching<OnboardingViewModel>(31)
    switching<MibenixSearchViewModel>(32)
    switching<SettingsHubViewModel>(33)
    switching<ConfigViewModel>(34)
    switching<ProfileSetupFlowViewModel>(35)
    switching<ProfileSetupNameViewModel>(36)
    switching<ProfileSetupAvatarViewModel>(37)
    switching<ProfileSetupAgeViewModel>(38)
    switching<ProfileSetupCountryViewModel>(39)
    switching<ProfileSetupGenderViewModel>(40)
    switching<ProfileSetupViewModel>(41)
    switching<TimelineViewModel>(42)
    switching<ProfileSettingsViewModel>(43)
    switching<RaceDetailViewModel>(44)
    switching<MapViewModel>(45)
    switching<ParticipantDetailViewModel>(46)
    switching<RaceMapViewModel>(47)
    switching<MapPageViewModel>(48)
    switching<PointerViewModel>(49)
    switching<PlayerViewModel>(50)
    switching<SpectatorViewModel>(51)
    switching<RankingListViewModel>(52)
    switching<RankingResultsViewModel>(53)
    switching<AccountViewModel>(54)
    switching<EventsViewModel>(55)
    switching<LaunchViewModel>(56)
    switching<EventFavouriteViewModel>(57)
    switching<FindParticipantsViewModel>(58)
    switching<RankingViewModel>(59)
    switching<SelfieViewModel>(60)
    switching<SelfieCaptureViewModel>(61)
    switching<ShareViewModel>(62)
    switching<ProfileEditViewModel>(63)
    switching<RaceListViewModel>(64)
    switching<ProfileSelectViewModel>(65)
    // UnitOptions goes through the same path, which the VM : ViewModel bound allows only because
    // it is a ViewModel subtype.
    switching<UnitOptions>(66)
    switching<SettingsProfileViewModel>(67)
    switching<StoryViewModel>(68)
    switching<ShortcutsViewModel>(69)
    switching<ShortcutsListViewModel>(70)
    switching<SponsorViewModel>(71)
    switching<MibenixTimelineViewModel>(72)
    switching<TimetableViewModel>(73)
    switching<TrackingViewModel>(74)
    switching<LocationViewModel>(75)
    switching<SessionViewModel>(76)
    switching<SessionStoreViewModel>(77)
    switching<SessionActivityViewModel>(78)
}

/** The view models' initializers, for the app's ViewModelFactory. */
class ViewModelInitializers(val singletonComponent: SingletonComponent) {
    /**
     * Filled by the calls in the configuration block and read once by the private
     * viewModelFactory; its order is the call order.
     */
    val initializers = ArrayList<ViewModelInitializer<*>>()

    /**
     * VM must be reified so that VM::class can key the entry; create is noinline because it is
     * stored in the ViewModelInitializer rather than called here.
     */
    inline fun <reified VM : ViewModel> initializer(noinline create: CreationExtras.() -> VM) {
        // Adds to the list in place; the val fixes only which list object is used.
        initializers += ViewModelInitializer(VM::class, create)
    }

    /** The view model SwitchingFactory builds as [id], in its own view-model scope. */
    inline fun <reified VM : ViewModel> switching(id: Int) = initializer {
        // Inside the initializer lambda, this is the CreationExtras of the request. Every created
        // view model therefore gets its own ActivityComponent, built from its own extras, and a
        // new SwitchingFactory. get() returns an untyped instance that is then cast to VM.
        SwitchingFactory(singletonComponent, ActivityComponent(singletonComponent, this), id).get() as VM
    }

}

/**
 * Same name as the public function but with a different parameter list. apply runs block on a
 * fresh collector, and the gathered initializers are then copied into the array that
 * ViewModelFactory takes.
 */
private fun viewModelFactory(singletonComponent: SingletonComponent, block: ViewModelInitializers.() -> Unit) =
    ViewModelFactory(ViewModelInitializers(singletonComponent).apply(block).initializers.toTypedArray())
