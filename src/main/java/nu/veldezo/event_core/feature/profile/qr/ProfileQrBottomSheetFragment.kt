/*
 * Shows the profile QR sheet: BottomSheetDialogFragment inflates the layout given to its
 * constructor, and binding gives typed access to that layout's views.
 */
package nu.veldezo.event_core.feature.profile.qr

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileQrBinding

/** The profile's QR code sheet: a loader until SwitchLambda's branch 23 shows the code. */
class ProfileQrBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_profile_qr) {
    val binding by viewBinding(FragmentProfileQrBinding::bind)
}
