/*
 * Validates typed start numbers and saves them through ProfileRepository. isValid mirrors input
 * for the screen, and updateStartNumber checks the number again, writes it, and reports through
 * isLoading and then error or success. viewModelScope runs on the main dispatcher, so these
 * LiveData values are set there.
 */
package nu.veldezo.event_core.feature.profile.start_number

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.sync.ProfileRepository
import base.BaseViewModel
import com.mylaps.eventapp.londonlandmarkshalf.R
import events.LiveEvent
import extensions.OneShot
import kotlinx.coroutines.launch

/**
 * Connects a start number to the user's participation: [input] is the typed text, checked on each
 * change; [updateStartNumber] stores a valid number in the profile. The start-number sheet logs its
 * views through [analyticsManager].
 */
class StartNumberViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    val analyticsManager: Analytics,
) : BaseViewModel() {
    val input = MutableLiveData("")

    /** The stored start number, handed once to the field; first the screen's `startNumber` argument. */
    val startNumber = MutableLiveData<OneShot<String>>(savedStateHandle.get<String>("startNumber")?.let { OneShot(it) })

    /**
     * Trimmed before matching: " ab12 " passes, while "AB-12" and an eleven-character entry fail.
     */
    val isValid: LiveData<Boolean> = input.map { VALID.matches(it.trim()) }

    val isLoading = MutableLiveData(false)

    /** Each failed update's message. */
    val error = LiveEvent<Int?>()

    /** Each stored update, handed once, so that a screen coming back does not go on again. */
    val success = LiveEvent<Boolean>()

    fun updateStartNumber() {
        // Trimmed and uppercased, so " ab12 " is stored as "AB12"; it is checked here too because
        // this call does not depend on isValid.
        val number = input.value.orEmpty().trim().uppercase()
        if (!VALID.matches(number)) {
            error.value = R.string.profile_setup_start_number_invalid
            return
        }
        // Set before the request and cleared when it returns, whatever the result.
        isLoading.value = true
        viewModelScope.launch {
            // Sends {participant: {start_number: "AB12"}}; a result with no error counts as
            // stored.
            val result = profileRepository.saveEventSettings(mapOf("participant" to mapOf("start_number" to number)))
            isLoading.value = false
            if (result.error == null) {
                // The field receives the stored, normalized number.
                startNumber.value = OneShot(number)
                success.value = true
            } else {
                error.value = R.string.profile_setup_start_number_failed
            }
        }
    }

    private companion object {
        /** Letters and digits, at most ten. */
        val VALID = Regex("[A-Za-z0-9]{1,10}")
    }
}
