package profilesetup

import androidx.lifecycle.ViewModel

/** View model built by app.di2.SwitchingFactory (id 37). */
class ProfileSetupAvatarViewModel : ViewModel()
