/*
 * Drives the profile setup pager. pageIndex holds the current page, and onNextClicked either moves
 * one page forward or, on the final step, ends the flow. On the final step a logged-in user gets a
 * coroutine launched in the view model scope, while anyone else gets finishEvent fired at once.
 * role starts from the stored preference and falls back to PARTICIPANT.
 */
package profilesetup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.launch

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
    val settingsRepository: AnonymousSettingsRepository,
) : BaseViewModel() {

    var role: ProfileRole = UserPreferences.profileRole() ?: ProfileRole.PARTICIPANT

    val pageIndex = MutableLiveData(0)

    val pageIndexLive: MutableLiveData<Int> get() = pageIndex

    val navigateEvent = LiveEvent<Unit>()

    val navigateEventFlow: LiveEvent<Unit> get() = navigateEvent

    val finishEvent = LiveEvent<Unit>()

    val finishEventFlow: LiveEvent<Unit> get() = finishEvent

    fun onNextClicked(isFinalStep: Boolean) {
        if (isFinalStep) {
            if (UserSession.isLoggedIn()) {
                viewModelScope.launch(block = SuspendBlock(this, null, 8))
            } else {
                EventUtils.fire(finishEvent)
            }
        } else {
            // An unset index counts as 0, so the first advance moves to page 1.
            val currentIndex = pageIndexLive.value ?: 0
            setPageIndex(currentIndex + 1)
        }
    }

    /**
     * MutableLiveData notifies its observers on every set, even of an equal value, so the write
     * happens only when the index changes; for example, with page 2 showing, setPageIndex(2) does
     * nothing.
     */
    fun setPageIndex(index: Int) {
        val dataHasChanged = pageIndex.value != index
        if (dataHasChanged) pageIndex.value = index
    }

    fun nextScreen() = onNextClicked(false)

    fun finishSetup() = onNextClicked(true)

    fun nextStep() = nextScreen()

    /**
     * Subtracts one from the current page, treating an unset value as 0.
     */
    fun previousStep() = setPageIndex((pageIndex.value ?: 0) - 1)
}
