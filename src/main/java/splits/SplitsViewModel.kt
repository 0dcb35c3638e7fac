package splits

import androidx.lifecycle.ViewModel
import app.sync.ParticipantSplitsSource

/** View model built by app.di.SwitchingFactory (id 22). */
class SplitsViewModel(
    val splitsSource: ParticipantSplitsSource,
) : ViewModel()
