package pincode

import android.view.View
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/** The PIN-code screen's state: 0 the digits typed (as dots), 1 loading, 2 the step. */
class PinStateCallback(val fragment: SettingsPinCodeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val typed = (value as String).length
                binding.textPin.text = "●".repeat(typed) + "○".repeat(PinCodeViewModel.PIN_LENGTH - typed)
            }
            1 -> {
                val loading = value as Boolean
                binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
                binding.keypad.root.isEnabled = !loading
            }
            else -> {
                binding.textTitle.setText((value as PinStep).title)
                if (value == PinStep.CONFIRM) binding.textError.visibility = View.GONE
            }
        }
    }
}
