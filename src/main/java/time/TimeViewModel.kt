package time

import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository

/** View model built by app.di.SwitchingFactory (id 21). */
class TimeViewModel(
    val participantRepository: ParticipantRepository,
) : ViewModel()
