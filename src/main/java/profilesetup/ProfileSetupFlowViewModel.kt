package profilesetup

import androidx.lifecycle.j1_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.u0_2

import base.BaseViewModel

import livedata.LiveDataUtils

class ProfileSetupFlowViewModel(savedState: j1_2) : BaseViewModel() {

    /**
     * A missing extra counts as not the last page.
     */
    val isLastPage: Boolean = savedState.b<Boolean>("extra_is_last_page") ?: false

    /**
     * Both flags start off until the screen reports otherwise.
     */
    val notificationsEnabled = u0_2(false)
    val gpsEnabled = u0_2(false)

    // Status shown on the GPS step, derived from both flags together.
    val combinedState: t0_2<Any?> =
        m1_2.m(LiveDataUtils.combine(notificationsEnabled, gpsEnabled), ProfileSetupActionHandler(0, this))
}
