package profileselect

import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository

/** View model built by app.di.SwitchingFactory (id 65). */
class ProfileSelectViewModel(
    val profileRepository: ProfileRepository,
) : ViewModel()
