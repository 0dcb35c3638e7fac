package pincode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sync.ParticipantRepository
import extensions.OneShot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.network.Status

/**
 * Sets the PIN code of the user's participant in the event [eventId]: the code is typed, then typed
 * again; matching codes are sent through the participant repository.
 */
class PinCodeViewModel(private val participantRepository: ParticipantRepository) : ViewModel() {
    var eventId: Long? = null

    /** The digits typed in the current step. */
    val pinState = MutableLiveData("")
    val loadingState = MutableLiveData(false)
    val stepState = MutableLiveData(PinStep.ENTER)

    private val errors = Channel<PinError>(Channel.BUFFERED)
    /** What went wrong, once each. */
    val events = errors.receiveAsFlow()

    /** Set once the code has been set. */
    val resultEvent = MutableLiveData<OneShot<Unit>>()

    private var firstCode: String? = null

    fun addDigit(digit: String) {
        val code = pinState.value.orEmpty()
        if (code.length >= PIN_LENGTH || loadingState.value == true) return
        pinState.value = code + digit
        if (code.length + 1 == PIN_LENGTH) complete(code + digit)
    }

    fun deleteDigit() {
        pinState.value = pinState.value.orEmpty().dropLast(1)
    }

    private fun complete(code: String) {
        val first = firstCode
        if (first == null) {
            firstCode = code
            pinState.value = ""
            stepState.value = PinStep.CONFIRM
            return
        }
        firstCode = null
        pinState.value = ""
        stepState.value = PinStep.ENTER
        if (first != code) {
            errors.trySend(PinError.MISMATCH)
            return
        }
        val event = eventId ?: return run { errors.trySend(PinError.FAILED) }
        viewModelScope.launch {
            loadingState.value = true
            val result = participantRepository.setPincode(event, code)
            loadingState.value = false
            if (result.status == Status.SUCCESS) resultEvent.value = OneShot(Unit) else errors.send(PinError.FAILED)
        }
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
