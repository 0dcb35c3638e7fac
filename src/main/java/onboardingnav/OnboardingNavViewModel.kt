package onboardingnav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.AnonymousSettingsRepository

/** View model built by app.di.SwitchingFactory (id 28). */
class OnboardingNavViewModel(
    val savedStateHandle: SavedStateHandle,
    val anonymousSettingsRepository: AnonymousSettingsRepository,
) : ViewModel()
