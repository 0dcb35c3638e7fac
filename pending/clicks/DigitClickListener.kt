package clicks

import android.view.View
import android.widget.TextView
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/** Kind 21: a keypad key adds its digit to the PIN code. */
class DigitClickListener(val kind: Int, val fragment: SettingsPinCodeFragment, val view: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.pinCodeViewModel.addDigit(view.text.toString())
    }
}
