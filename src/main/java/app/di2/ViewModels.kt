package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import main.App
import profilesetup.NotificationsViewModel
import profilesetup.RoleViewModel
import profilesetup.ShareProfileViewModel

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
    initializer { RoleViewModel() }
    initializer { NotificationsViewModel() }
    initializer { ShareProfileViewModel() }
}
