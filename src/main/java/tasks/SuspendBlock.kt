/*
 * Runs a signed-in user's last profile-setup step. It saves the role, syncs the anonymous
 * settings, then signals navigation.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import preferences.UserPreferences
import profilesetup.ProfileSetupViewModel
import util.EventUtils

/**
 * Suspend blocks the view models launch; [kind] picks the block. Kind 8 ends the profile setup of a
 * signed-in user: the chosen role goes to the user's profile, the event settings are synced, and the
 * setup navigates on to the profile.
 */
class SuspendBlock(
    private val target: Any,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless target is a ProfileSetupViewModel.
        val viewModel = target as ProfileSetupViewModel
        // A role stored in the preferences takes precedence over the view model's role.
        val role = UserPreferences.profileRole() ?: viewModel.role
        viewModel.profileRepository.saveEventSettings(mapOf("event_settings" to mapOf("role" to role.name)))
        viewModel.settingsRepository.syncAnonymousSettings()
        // Navigation fires only after both suspending calls return. If either one throws, the
        // event is not fired.
        EventUtils.fire(viewModel.navigateEvent)
    }
}
