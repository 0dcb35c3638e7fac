/*
 * Privacy step of profile setup. It pads its content and footer for the system bars and offers two
 * buttons, skip and next. Each button ends the flow on the final step or moves to the next screen
 * otherwise. Only the next button may first call makePrivate on the fragment-scoped privacy view
 * model, and only when that view model reports that settings changed.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileSetupPrivacyBinding
import profilesetup.PrivacyViewModel
import profilesetup.ProfileSetupViewModel
import theme.accent
import extensions.viewBinding

@AndroidEntryPoint
class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {

    private val binding by viewBinding(FragmentProfileSetupPrivacyBinding::bind)

    private val privacyViewModel: PrivacyViewModel by viewModels()
    private val setupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isFinalStep by lazy { (requireActivity() as ProfileSetupActivity).isFinalStep }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.footer) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }

        // Action buttons
        binding.skipButton.setOnClickListener {
            // Skip never touches the privacy view model, so whatever was selected on this screen
            // is not applied.
            if (isFinalStep) {
                setupViewModel.finishSetup()
                return@setOnClickListener
            }
            setupViewModel.nextScreen()
        }

        binding.nextButton.apply {
            // The accent colour is applied to both the text and the icon tint, so the two stay
            // matched.
            setTextColor(accent())
            iconTint = ColorStateList.valueOf(accent())

            setOnClickListener {
                // Only make profile private if user has selected anything
                if (privacyViewModel.privacySettingsChanged) {
                    privacyViewModel.makePrivate()
                }

                if (isFinalStep) {
                    setupViewModel.finishSetup()
                    return@setOnClickListener
                }

                setupViewModel.nextScreen()
            }
        }
    }

    companion object
}
