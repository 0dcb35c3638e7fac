package pincode

import androidx.annotation.StringRes
import com.mylaps.eventapp.londonlandmarkshalf.R

/** The PIN-code screen's steps: the code is typed, then typed again to confirm it. */
enum class PinStep(@StringRes val title: Int) {
    ENTER(R.string.pin_enter),
    CONFIRM(R.string.pin_confirm)
}

/** What went wrong with a PIN code. */
enum class PinError(@StringRes val message: Int) {
    MISMATCH(R.string.pin_mismatch),
    FAILED(R.string.pin_failed)
}
