/*
 * Sends one group of edited profile fields to the repository, wrapped in the view model's
 * startLoading and finishLoading calls. It implements the suspend-lambda type, so it can be passed
 * directly as a launch block.
 */
package app.profile.edit

import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope

/**
 * Sends one group of edited profile fields to the repository; [kind] selects which group.
 */
class ProfileUpdateCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startLoading()
        // Kinds 0–5 need the named LiveData to hold a value, because !! throws otherwise. Any
        // other kind, such as 6 or -1, sends event_settings with the role, or with "" when no role
        // is set.
        val fields: Map<String, Any> = when (kind) {
            0 -> mutableMapOf("country" to viewModel.country.value!!.code)
            // A date of 12 April 1990 is sent as "1990-04-12".
            1 -> mutableMapOf(
                "date_of_birth" to viewModel._date.value!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            )
            2 -> mutableMapOf("email" to viewModel.email.value!!)
            3 -> mutableMapOf("gender" to viewModel.gender.value!!.key)
            4 -> mutableMapOf(
                "first_name" to viewModel.firstName.value!!,
                "last_name" to viewModel.lastName.value!!
            )
            5 -> mutableMapOf(
                "old_password" to viewModel.oldPassword.value!!,
                "new_password" to viewModel.newPassword.value!!
            )
            else -> mapOf(
                "event_settings" to mutableMapOf("role" to (viewModel.role.value ?: ""))
            )
        }
        val result = viewModel.profileRepository.updateProfile(fields)
        // On failure, _profileUpdated is left unchanged and the error is not surfaced here.
        if (result.dataOrNull() != null) {
            viewModel._profileUpdated.value = true
        }
        // Reached on both success and failure, but only if nothing above threw.
        viewModel.finishLoading()
    }
}
