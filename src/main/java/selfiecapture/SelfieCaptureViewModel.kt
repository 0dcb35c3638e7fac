package selfiecapture

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import app.sync.SelfieRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 61). */
class SelfieCaptureViewModel(
    val selfieRepository: SelfieRepository,
    val participantRepository: ParticipantRepository,
    val analytics: ScopedProvider,
) : ViewModel()
