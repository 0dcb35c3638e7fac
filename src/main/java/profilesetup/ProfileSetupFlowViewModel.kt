/*
 * Holds the notification and GPS flags of the GPS setup step, both starting false, and derives the
 * step's status from them, recomputing whenever either flag changes. isLastPage comes from saved
 * state and is false when that entry is absent.
 */
package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map

import base.BaseViewModel

import livedata.LiveDataUtils

class ProfileSetupFlowViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    val isLastPage: Boolean = savedState.get<Boolean>("extra_is_last_page") ?: false

    val notificationsEnabled = MutableLiveData(false)
    val gpsEnabled = MutableLiveData(false)

    // Status shown on the GPS step, derived from both flags together.
    val combinedState: LiveData<Any?> =
        LiveDataUtils.combine(notificationsEnabled, gpsEnabled).map(ProfileSetupActionHandler(0, this))
}
