/*
 * Marks the profile private, first on the device and then on the server.
 */
package profilesetup

import androidx.lifecycle.viewModelScope
import app.sync.ProfileRepository
import base.BaseViewModel
import kotlinx.coroutines.launch
import preferences.UserPreferences

/** The privacy step: makes the profile private. */
class PrivacyViewModel(private val profileRepository: ProfileRepository) : BaseViewModel() {

    /** Making the profile private changes the settings only while it is not private yet. */
    val privacySettingsChanged: Boolean get() = !UserPreferences.isProfilePrivate()

    fun makePrivate() {
        // Written first and synchronously, so privacySettingsChanged turns false at once, before
        // the server save runs.
        UserPreferences.setProfilePrivate(true)
        // Runs in viewModelScope, so clearing the view model cancels a save that has not finished.
        viewModelScope.launch { profileRepository.saveEventSettings(mapOf("visibility" to "PRIVATE")) }
    }
}
