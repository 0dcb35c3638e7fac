package participantdetail

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 46). */
class ParticipantDetailViewModel(
    val participantRepository: ParticipantRepository,
    val analytics: ScopedProvider,
) : ViewModel()
