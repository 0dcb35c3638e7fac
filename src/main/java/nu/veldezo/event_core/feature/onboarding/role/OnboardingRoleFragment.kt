/*
 * Holds the role screen's view binding and a view model made by the app's factory, and lets
 * callers reset every role toggle at once.
 */
package nu.veldezo.event_core.feature.onboarding.role

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.londonlandmarkshalf.R
import extensions.viewBinding
import main.appViewModelFactory
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.databinding.FragmentOnboardingRoleBinding

/** The onboarding role screen: one toggle per role; SwitchLambda's branch 2 shows the chosen one. */
class OnboardingRoleFragment : Fragment(R.layout.fragment_onboarding_role) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())

    val binding by viewBinding(FragmentOnboardingRoleBinding::bind)
    val viewModel: OnboardingRoleViewModel by viewModels()

    /** Unchecks every role toggle. */
    fun clearRoleToggles() {
        // The three toggles are listed by hand, so a role toggle added to the layout must be added
        // here too; each must be a RoleToggle, or the cast throws.
        with(binding.roleToggles) {
            listOf(participantToggle, supporterToggle, volunteerToggle).forEach { (it as RoleToggle).isChecked = false }
        }
    }
}
