package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import main.App
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleViewModel
import nu.veldezo.event_core.feature.profile.start_number.StartNumberViewModel
import profilesetup.NotificationsViewModel
import profilesetup.PrivacyViewModel
import profilesetup.ProfileSetupViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { OnboardingRoleViewModel(app.singletonComponent.scopedProvider()) }
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
    initializer { PrivacyViewModel(app.singletonComponent.profileRepository.get()) }
    initializer { StartNumberViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.scopedProvider()) }
    initializer {
        ProfileSetupViewModel(app.singletonComponent.profileRepository.get(), app.singletonComponent.anonymousSettingsRepository.get())
    }
}
