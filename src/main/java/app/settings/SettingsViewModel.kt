package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.util.BuildMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.shared.data.network.Status
import com.mylaps.eventapp.londonlandmarkshalf.R

class SettingsViewModel(
    val participantsRepository: ParticipantRepository,
    val profileRepository: ProfileRepository
) : ViewModel() {

    val profileFlow = profileRepository.profileDao.get()
    val profileState = profileFlow.map { profile -> profile }

    private val refreshing = MutableStateFlow(false)
    /**
     * Read-only view so only this model can change the refreshing flag.
     */
    val refreshingState = refreshing.asStateFlow()

    /** The fan-hub settings rows: whether the user's fan hub is open, with the button that switches it (the app holds no about screen). */
    val state = profileState.map { profile ->
        val open = profile?.eventSettings?.mibenixOpen != false
        SettingsState(listOf(
            if (open) FanhubSetting(R.string.fanhub_status_open, R.string.fanhub_close, SettingsButtonAction.CLOSE_MIBENIX)
            else FanhubSetting(R.string.fanhub_status_closed, R.string.fanhub_open, SettingsButtonAction.OPEN_MIBENIX),
        ))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SettingsState(emptyList()))

    /** Opens or closes the user's fan hub in the event settings and keeps the profile the server answers with. */
    suspend fun setMibenixOpen(open: Boolean) {
        val result = profileRepository.saveEventSettings(mapOf("event_settings" to mapOf("mibenix_open" to open)))
        val profile = result.data
        if (result.status == Status.SUCCESS && profile != null) profileRepository.saveProfile(profile, false)
    }

    init {
        // Reload the participant info when the settings screen is opened
        if (BuildMode.isDebug()) {
            viewModelScope.launch {
                // The flag is true for the whole of loadMine and resets after it returns.
                refreshing.update { true }
                participantsRepository.loadMine()
                refreshing.update { false }
            }
        }
    }
}
