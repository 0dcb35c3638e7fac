/*
 * Share step of profile setup. It always ends setup instead of moving to another screen. It shows
 * a private or a public variant according to the isPrivate flag read with navArgs. Setup ends
 * either from the next button or once the share view model reports the share is complete. The
 * setup view model here is obtained through ownerViewModel, not the navigation graph scope used by
 * the other steps.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mylaps.eventapp.londonlandmarkshalf.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.ownerViewModel
import nu.veldezo.event_core.databinding.FragmentProfileSetupShareProfileBinding
import profilesetup.ProfileSetupViewModel
import profilesetup.ShareProfileViewModel
import profilesetup.VisibilityViewModel
import theme.accent
import extensions.viewBinding

@AndroidEntryPoint
class ProfileSetupShareProfileFragment : Hilt_ProfileSetupShareProfileFragment() {

    private val binding by viewBinding(FragmentProfileSetupShareProfileBinding::bind)

    private val shareViewModel: ShareProfileViewModel by viewModels()
    private val activityViewModel: ProfileSetupViewModel by ownerViewModel()

    /**
     * Read from this destination's navigation arguments rather than created as a view model.
     */
    private val visibilityViewModel by navArgs<VisibilityViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.apply {
            // Description text and the first and second views follow isPrivate; the share button
            // shows for a public profile.
            description.setText(if (visibilityViewModel.isPrivate) R.string.profile_setup_share_profile_private_description else R.string.profile_setup_share_profile_public_description)
            first.isVisible = visibilityViewModel.isPrivate
            second.isVisible = visibilityViewModel.isPrivate
            // third uses isGone, so it is the inverse of first and second. A private profile shows
            // first and second; a public profile shows only third, the share button.
            third.isGone = visibilityViewModel.isPrivate

            // Passes the tapped view itself to share.
            third.setOnClickListener { shareViewModel.share(it) }

            nextButton.apply {
                setTextColor(accent())

                setOnClickListener {
                    activityViewModel.finishSetup()
                }
            }
        }

        // Both this observer and the next button call finishSetup. A completed share followed by a
        // tap on next can therefore end setup twice.
        shareViewModel.shareComplete.observe(viewLifecycleOwner) {
            activityViewModel.finishSetup()
        }
    }
}
