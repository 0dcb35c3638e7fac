/*
 * Passes fragment_profile_setup_share_profile to the Fragment constructor, which inflates it, and
 * builds the view model factory from requireContext(), so only while attached.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_ProfileSetupShareProfileFragment : Fragment(R.layout.fragment_profile_setup_share_profile) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
