package launch

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import config.Configuration

/** View model built by app.di.SwitchingFactory (id 56). */
class LaunchViewModel(
    val repository: ParticipantRepository,
    val config: Configuration,
) : ViewModel()
