package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import app.api.NotificationsApi
import app.settings.SettingsViewModel
import app.sync.EventRepository
import event.EventViewModel
import features.SettingsFeaturesViewModel
import main.App
import main.MainViewModel
import newsletter.NewsletterViewModel
import notifications.NotificationsRepository
import nu.veldezo.event_core.feature.profile.start_number.StartNumberViewModel
import pincode.PinCodeViewModel
import profilesetup.NotificationsViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
    val graph by lazy { app.singletonComponent }
    initializer { MainViewModel() }
    initializer { EventViewModel(graph.eventRepository.get() as EventRepository, graph.participantRepository.get(), graph.raceRepository.get(), graph.scopedProvider()) }
    initializer { SettingsViewModel(graph.participantRepository.get(), graph.profileRepository.get()) }
    initializer { SettingsFeaturesViewModel() }
    initializer { PinCodeViewModel(graph.participantRepository.get()) }
    initializer { NewsletterViewModel(graph.profileRepository.get(), graph.scopedProvider()) }
    initializer { notifications.NotificationsViewModel(NotificationsRepository(graph.retrofit.get().create(NotificationsApi::class.java)), graph.scopedProvider()) }
    initializer { StartNumberViewModel(graph.profileRepository.get(), graph.scopedProvider()) }
}
