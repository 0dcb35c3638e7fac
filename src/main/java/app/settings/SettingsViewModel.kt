package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import app.sync.ProfileRepository
import app.util.BuildMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
