/*
 * Supplies the pin-code settings layout; view models created through the default factory come from
 * appViewModelFactory, asked afresh every time the property is read.
 */
package nu.veldezo.event_core.feature.settings.pincode

import androidx.fragment.app.Fragment
import com.mylaps.eventapp.londonlandmarkshalf.R
import main.appViewModelFactory

/** Base class of the @AndroidEntryPoint fragment: its layout, and view models from the app's graph. */
abstract class Hilt_SettingsPinCodeFragment : Fragment(R.layout.fragment_settings_pin_code) {
    override val defaultViewModelProviderFactory get() = appViewModelFactory(requireContext())
}
