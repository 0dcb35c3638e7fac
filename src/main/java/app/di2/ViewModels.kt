package app.di2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import createprofile.OnboardingCreateProfileViewModel
import main.App

/** Builds every view model the screens ask for. */
fun viewModelFactory(app: App): ViewModelProvider.Factory = viewModelFactory {
    initializer { OnboardingCreateProfileViewModel() }
}
