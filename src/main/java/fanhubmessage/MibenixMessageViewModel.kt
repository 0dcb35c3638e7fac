package fanhubmessage

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.sync.MibenixMessageRepository
import app.sync.ParticipantRepository
import shortcuts.ScopedProvider

/** View model built by app.di.SwitchingFactory (id 6). */
class MibenixMessageViewModel(
    val savedStateHandle: SavedStateHandle,
    val application: Application,
    val participantRepository: ParticipantRepository,
    val repository: MibenixMessageRepository,
    val analytics: ScopedProvider,
) : ViewModel()
