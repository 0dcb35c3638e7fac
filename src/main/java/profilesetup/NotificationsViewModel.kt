/*
 * Holds the notification channel states that the toggle rows show.
 */
package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The notifications step: the system state of each notification channel, by channel id. */
class NotificationsViewModel : base.BaseViewModel() {
    /**
     * Has no value until one is set. toggleStates exposes this same object as read-only.
     */
    val channelStates = MutableLiveData<Map<String, Boolean>>()

    /** The toggle rows show the channels' states. */
    val toggleStates: LiveData<Map<String, Boolean>> get() = channelStates
}
