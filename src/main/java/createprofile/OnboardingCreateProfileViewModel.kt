package createprofile

import androidx.lifecycle.ViewModel

/** The create-profile screen's view model; the screen reads no member of it. */
class OnboardingCreateProfileViewModel : ViewModel()
