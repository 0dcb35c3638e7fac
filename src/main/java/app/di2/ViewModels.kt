package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.di.viewmodel.ViewModelFactory
import app.wrappers.UnitOptions
import createprofile.OnboardingCreateProfileViewModel
import app.api.NotificationsApi
import app.settings.SettingsViewModel
import app.sync.EventRepository
import event.EventViewModel
import features.SettingsFeaturesViewModel
import main.App
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleViewModel
import nu.veldezo.event_core.feature.profile.start_number.StartNumberViewModel
import app.following.FollowingViewModel
import app.mibenix.MibenixViewModel
import app.participant.story.StoryViewModel
import app.profile.edit.ProfileEditViewModel
import androidx.lifecycle.createSavedStateHandle
import shortcuts.ScopedProvider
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
import app.ranking.viewmodel.RankingViewModel2
import ranking.IdProvider
import ranking.viewmodel.SearchRankingViewModel

/**
 * Builds every view model the screens ask for, through the app's ViewModelFactory, all from the
 * app's one singleton graph (app.singletonComponent).
 */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory(app.singletonComponent) {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { ProfileSetupFlowViewModel(createSavedStateHandle()) }
    initializer { app.singletonComponent.run { RaceViewModel(raceRepository.get(), participantRepository.get(), profileRepository.get(), scopedProvider()) } }
    initializer { FindParticipantsViewModel(app.singletonComponent.participantRepository.get()) }
    initializer { OnboardingRoleViewModel(app.singletonComponent.scopedProvider()) }
    initializer { NotificationsViewModel() }
    initializer { UnitOptions() }
    initializer { ShareProfileViewModel() }
    initializer { PrivacyViewModel(app.singletonComponent.profileRepository.get()) }
    initializer { StartNumberViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.scopedProvider()) }
    initializer {
        ProfileSetupViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.anonymousSettingsRepository.get())
    }
    initializer { app.singletonComponent.run { FollowingViewModel(participantRepository.get(), eventRepository.get()) } }
    initializer { ProfileEditViewModel(app.singletonComponent.profileRepository.get(), ScopedProvider(app.singletonComponent.scopeHolder.get(), 16)) }
    initializer {
        app.singletonComponent.run { RankingViewModel2(createSavedStateHandle(), raceRepository.get(), rankingRepository.get(), IdProvider(scopeHolder.get(), 0)) }
    }
    initializer {
        app.singletonComponent.run { SearchRankingViewModel(createSavedStateHandle(), participantRepository.get(), rankingRepository.get()) }
    }
    initializer {
        val handle = createSavedStateHandle()
        app.singletonComponent.run {
            MibenixViewModel(handle, app, mibenixMessageRepository.get(), profileRepository.get(), timedPassingSource.get(), participantRepository.get(), gpsPingRepository.get(), raceRepository.get(), p8.d_2(handle))
        }
    }
    initializer {
        app.singletonComponent.run {
            StoryViewModel(createSavedStateHandle(), app, profileRepository.get(), participantRepository.get(), raceRepository.get(), eventRepository.get(), timelineRepository.get())
        }
    }
    initializer { MainViewModel() }
    initializer { EventViewModel(app.singletonComponent.eventRepository.get() as EventRepository, app.singletonComponent.participantRepository.get(), app.singletonComponent.raceRepository.get(), app.singletonComponent.scopedProvider()) }
    initializer { SettingsViewModel(app.singletonComponent.participantRepository.get(), app.singletonComponent.profileRepository.get()) }
    initializer { SettingsFeaturesViewModel() }
    initializer { PinCodeViewModel(app.singletonComponent.participantRepository.get()) }
    initializer { NewsletterViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.scopedProvider()) }
    initializer { notifications.NotificationsViewModel(NotificationsRepository(app.singletonComponent.retrofit.get().create(NotificationsApi::class.java)), app.singletonComponent.scopedProvider()) }
}

/** The view models' initializers, for the app's ViewModelFactory. */
class ViewModelInitializers(val singletonComponent: SingletonComponent) {
    val initializers = ArrayList<ViewModelInitializer<*>>()

    inline fun <reified VM : ViewModel> initializer(noinline create: CreationExtras.() -> VM) {
        initializers += ViewModelInitializer(VM::class, create)
    }

}

private fun viewModelFactory(singletonComponent: SingletonComponent, block: ViewModelInitializers.() -> Unit) =
    ViewModelFactory(ViewModelInitializers(singletonComponent).apply(block).initializers.toTypedArray())
