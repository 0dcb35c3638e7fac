/*
 * Holds the picked role and saves it on the device.
 */
package profilesetup

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import events.LiveEvent
import nu.veldezo.event_core.data.model.ProfileRole
import preferences.UserPreferences
import util.EventUtils

/** The role step: the role picked (none at first) and its saving. */
class RoleViewModel : BaseViewModel() {
    val selectedRole = MutableLiveData<ProfileRole?>(null)

    val roleSaved = LiveEvent<Unit>()

    /** Keeps the picked role on the device; a signed-in user's profile gets it when the setup finishes. */
    fun saveRole() {
        // With no role picked, nothing is saved and roleSaved does not fire.
        val role = selectedRole.value ?: return
        UserPreferences.setProfileRole(role)
        EventUtils.fire(roleSaved)
    }
}
