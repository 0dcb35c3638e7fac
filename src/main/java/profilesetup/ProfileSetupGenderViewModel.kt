package profilesetup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ProfileRepository

/** View model built by app.di.SwitchingFactory (id 40). */
class ProfileSetupGenderViewModel(
    val instanceState: SavedStateHandle,
    val repository: ProfileRepository,
) : ViewModel()
