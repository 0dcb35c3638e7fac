package app.mibenix

import android.os.Bundle

import com.mylaps.eventapp.londonlandmarkshalf.R

import ja.a0_2

data class ActionMibenixToProfileStartNumberBottomSheetFragment(
    val startNumber: String?
) : a0_2 {
    override fun b(): Int =
        R.id.action_mibenix_to_profileStartNumberBottomSheetFragment

    override fun a(): Bundle = Bundle().apply {
        // A null start number is stored as null under this key.
        putString("startNumber", startNumber)
    }
}
