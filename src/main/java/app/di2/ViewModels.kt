package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import main.App
import app.following.FollowingViewModel
import app.mibenix.MibenixViewModel
import app.participant.story.StoryViewModel
import app.profile.edit.ProfileEditViewModel
import androidx.lifecycle.createSavedStateHandle
import shortcuts.ScopedProvider
import profilesetup.NotificationsViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
    initializer { app.singletonComponent.run { FollowingViewModel(participantRepository.get(), eventRepository.get()) } }
    initializer { ProfileEditViewModel(app.singletonComponent.profileRepository.get(), ScopedProvider(app.singletonComponent.scopeHolder.get(), 16)) }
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
}
