package pincode

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/** The PIN-code screen's events: 0 a wrong state shakes the code and shows why, 1 a code set leaves the screen. */
class PinEventCollector(val fragment: SettingsPinCodeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                binding.textError.setText((value as PinError).message)
                binding.textError.visibility = View.VISIBLE
                binding.textPin.startAnimation(fragment.shakeAnimation)
            }
            else -> NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
