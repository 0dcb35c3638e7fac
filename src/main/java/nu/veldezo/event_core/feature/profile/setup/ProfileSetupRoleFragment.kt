/*
 * Role step of profile setup. Three role toggles act as a single choice, and the next button stays
 * disabled until one is chosen. Tapping next asks the role view model to save. The flow advances
 * only when roleSaved emits, so moving on waits for that signal rather than for the tap.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.forEach
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import profilesetup.ProfileSetupViewModel
import profilesetup.RoleViewModel
import extensions.viewBinding

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment() {

    val binding by viewBinding(FragmentProfileSetupRoleBinding::bind)

    private val roleViewModel: RoleViewModel by viewModels()
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isFinalStep by lazy { (requireActivity() as ProfileSetupActivity).isFinalStep }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        // Each toggle's tag must be the exact name of a ProfileRole constant, because selectRole
        // passes it to valueOf. A non-string tag, or a name that matches no constant, throws.
        binding.roles.first.setOnClickListener { selectRole(it as RoleToggle) }
        binding.roles.second.setOnClickListener { selectRole(it as RoleToggle) }
        binding.roles.third.setOnClickListener { selectRole(it as RoleToggle) }

        binding.nextButton.setOnClickListener {
            roleViewModel.saveRole()
        }

        // A null value means no role has been chosen yet, which keeps next disabled.
        roleViewModel.selectedRole.observe(viewLifecycleOwner) { selectedRole ->
            binding.nextButton.isEnabled = selectedRole != null
        }

        // Any emission is treated as a finished save. The emitted value itself is ignored.
        roleViewModel.roleSaved.observe(viewLifecycleOwner) {
            if (isFinalStep) setupViewModel.finishSetup() else setupViewModel.nextScreen()
        }
    }

    // Only one role toggle can be checked at a time
    private fun selectRole(roleToggle: RoleToggle) {
        // Clears every RoleToggle child of the fourth container and skips views of other types. A
        // clicked toggle that is not a child of fourth would not be unchecked by this loop.
        binding.roles.fourth.forEach {
            if (it !is RoleToggle) return@forEach

            it.setChecked(false)
        }

        roleToggle.setChecked(true)
        // The view model's selected value is updated only after the checked state is set, so the
        // next button is enabled after the toggle shows as checked.
        roleViewModel.selectedRole.value = ProfileRole.valueOf(roleToggle.tag as String)
    }

    companion object
}
