package profilesetup

import androidx.lifecycle.m1_2
import androidx.lifecycle.u0_2

import base.BaseViewModel

import coroutines.CoroutineHelpers

import events.LiveEvent

import nu.veldezo.event_core.data.model.ProfileRole

import preferences.UserPreferences

import app.sync.AnonymousSettingsRepository
import app.sync.ProfileRepository

import session.UserSession

import tasks.SuspendBlock

import util.EventUtils

class ProfileSetupViewModel(
    val profileRepository: ProfileRepository,
    settingsRepository: AnonymousSettingsRepository,
) : BaseViewModel() {

    /**
     * Falls back to PARTICIPANT when no role has been stored.
     */
    var role: ProfileRole = UserPreferences.profileRole() ?: ProfileRole.PARTICIPANT

    val pageIndex = u0_2(0)

    val pageIndexLive: u0_2<Int> get() = pageIndex

    val navigateEvent = LiveEvent<Unit>(3)

    val navigateEventFlow: LiveEvent<Unit> get() = navigateEvent

    val finishEvent = LiveEvent<Unit>(3)

    val finishEventFlow: LiveEvent<Unit> get() = finishEvent

    fun onNextClicked(isFinalStep: Boolean) {
        // On the final step a logged-in user gets a launched block, while a guest gets finishEvent
        // fired at once.
        if (isFinalStep) {
            if (UserSession.isLoggedIn()) {
                CoroutineHelpers.launch(m1_2.k(this), null, null, SuspendBlock(this, null, 8), 3)
            } else {
                EventUtils.fire(finishEvent)
            }
        } else {
            // A null index counts as 0, so the first tap moves to page 1.
            val currentIndex = pageIndexLive.d() as Int? ?: 0
            setPageIndex(currentIndex + 1)
        }
    }

    fun setPageIndex(index: Int) {
        // Observers are not notified again when the index is unchanged.
        val dataHasChanged = pageIndex.d() != index
        if (dataHasChanged) pageIndex.k(index)
    }
}
