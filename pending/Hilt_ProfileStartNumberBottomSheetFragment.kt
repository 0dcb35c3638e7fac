package nu.veldezo.event_core.feature.profile.start_number

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_ProfileStartNumberBottomSheetFragment : BottomSheetDialogFragment(R.layout.fragment_profile_start_number_bottom_sheet) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
