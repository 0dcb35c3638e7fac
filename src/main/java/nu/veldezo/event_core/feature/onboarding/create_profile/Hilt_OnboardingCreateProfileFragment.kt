/*
 * Passes fragment_onboarding_create_profile to the Fragment constructor, which inflates it, and
 * builds the view model factory from requireContext(), so only while attached.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_OnboardingCreateProfileFragment : Fragment(R.layout.fragment_onboarding_create_profile) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
