/*
 * Gives the ranking info sheet its view model factory, read through requireContext() and so only
 * while attached, and inflates the sheet's layout itself.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint sheet: its layout, and view models from the app's graph. */
abstract class Hilt_RankingInfoBottomSheetFragment : BottomSheetDialogFragment() {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())

    /**
     * attachToRoot is false because the dialog fragment places the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ranking_info_bottom_sheet, container, false)
}
