package timetable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.sync.ParticipantRepository

/** View model built by app.di.SwitchingFactory (id 9). */
class ApiViewModel(
    val savedStateHandle: SavedStateHandle,
    val apiClient: ApiClient,
    val participantRepository: ParticipantRepository,
) : ViewModel()
