package selfie

import androidx.lifecycle.ViewModel
import app.sync.SelfieRepository

/** View model built by app.di.SwitchingFactory (id 60). */
class SelfieViewModel(
    val repository: SelfieRepository,
) : ViewModel()
