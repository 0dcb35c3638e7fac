/*
 * Binds the views of the ranking info sheet after the base class inflates
 * ranking_info_bottom_sheet, and closes the sheet from its confirmation button.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import app.ranking.viewmodel.RankingInfoBottomSheetBindingFunction
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding

/** Explains how the rankings are timed, from the start to the finish. */
@AndroidEntryPoint
class RankingInfoBottomSheetFragment : Hilt_RankingInfoBottomSheetFragment() {

    val binding by viewBinding(RankingInfoBottomSheetBindingFunction.BINDER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss() closes the dialog and removes the fragment.
        binding.confirmationButton.setOnClickListener { dismiss() }
    }
}
