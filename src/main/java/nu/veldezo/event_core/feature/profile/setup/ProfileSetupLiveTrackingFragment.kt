/*
 * One step of the profile setup flow. It keeps its scrolling content and footer clear of the
 * system bars. When the next button is tapped, it either ends setup or moves on through the view
 * model shared across the setup navigation graph.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding
import profilesetup.ProfileSetupViewModel
import extensions.viewBinding

@AndroidEntryPoint
class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {

    private val binding by viewBinding(FragmentProfileSetupLiveTrackingBinding::bind)

    private val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * Read lazily from the host activity on first use, so it is only evaluated once the fragment
     * is attached. Hosting this fragment in any other activity makes the cast throw.
     */
    private val isFinalStep by lazy { (requireActivity() as ProfileSetupActivity).isFinalStep }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }

        // The footer takes only the navigation bar's bottom inset, while the scroll view above
        // takes only the top system bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.footer) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.nextButton.setOnClickListener {
            if (isFinalStep) viewModel.finishSetup() else viewModel.nextScreen()
        }
    }

    companion object
}
