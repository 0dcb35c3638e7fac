/*
 * Navigation directions that pass a start number, which may be null, under the "startNumber" key
 * to the profile start-number bottom sheet.
 */
package app.mibenix

import android.os.Bundle

import com.mylaps.eventapp.londonlandmarkshalf.R

import androidx.navigation.NavDirections

data class ActionMibenixToProfileStartNumberBottomSheetFragment(
    val startNumber: String?
) : NavDirections {
    override val actionId: Int get() =
        R.id.action_mibenix_to_profileStartNumberBottomSheetFragment

    override val arguments: Bundle get() = Bundle().apply {
        putString("startNumber", startNumber)
    }
}
