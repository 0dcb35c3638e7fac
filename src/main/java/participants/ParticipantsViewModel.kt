package participants

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository

/** View model built by app.di.SwitchingFactory (id 3). */
class ParticipantsViewModel(
    val savedState: SavedStateHandle,
    val app: Application,
    val model: ParticipantRepository,
) : ViewModel()
