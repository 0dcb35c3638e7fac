package pointer

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.ParticipantRepository

/** View model built by app.di.SwitchingFactory (id 49). */
class PointerViewModel(
    val savedStateHandle: SavedStateHandle,
    val context: Context,
    val participantRepository: ParticipantRepository,
) : ViewModel()
