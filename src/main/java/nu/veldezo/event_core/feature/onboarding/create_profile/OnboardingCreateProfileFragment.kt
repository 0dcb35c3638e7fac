/*
 * Onboarding step for creating a profile: scrollable content padded for the navigation bar and a
 * close button that acts as a back press.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import createprofile.OnboardingCreateProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding
import util.lazyHelper

@AndroidEntryPoint
class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {

    private val binding by viewBinding(FragmentOnboardingCreateProfileBinding::bind)
    private val viewModel by viewModels<OnboardingCreateProfileViewModel>()
    private val helper by lazyHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Padding the scroll view's bottom by the navigation bar height lets its last content
        // scroll clear of that bar. The insets are returned unchanged so they still pass on to
        // other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        binding.buttonClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
