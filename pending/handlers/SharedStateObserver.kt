package handlers

import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment

/** Kind 24: the PIN-code screen takes the activity's current event as the one its code is set for. */
class SharedStateObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (target as SettingsPinCodeFragment).pinCodeViewModel.eventId = value as Long?
    }
}
