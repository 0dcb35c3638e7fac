package nu.veldezo.event_core.feature.onboarding.role

import analytics.Analytics
import androidx.lifecycle.ViewModel

/** The onboarding role screen's view model: the analytics its role clicks go to. */
class OnboardingRoleViewModel(val analytics: Analytics) : ViewModel()
