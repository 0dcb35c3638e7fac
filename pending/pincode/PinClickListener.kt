package pincode

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/** The PIN-code screen's buttons: 0 back, 1 biometrics (hidden there: setting a code has no biometric step), 2 delete. */
class PinClickListener(val fragment: SettingsPinCodeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> NavHostFragment.findNavController(fragment).navigateUp()
            2 -> fragment.pinCodeViewModel.deleteDigit()
        }
    }
}
