package newsletter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.sync.ProfileRepository
import extensions.OneShot
import kotlinx.coroutines.launch

/** The newsletter sheet: signs the user's profile up for the event's newsletter. */
class NewsletterViewModel(
    private val profileRepository: ProfileRepository,
    val analytics: Analytics,
) : ViewModel() {
    val isSigningUp = MutableLiveData(false)
    val isSigningUpSuccess = MutableLiveData<OneShot<Unit>>()
    val isSigningUpError = MutableLiveData(false)

    fun submit() {
        if (isSigningUp.value == true) return
        isSigningUp.value = true
        isSigningUpError.value = false
        viewModelScope.launch {
            val signedUp = try {
                profileRepository.updateNewsletter(true)
                true
            } catch (e: Exception) {
                false
            }
            isSigningUp.value = false
            if (signedUp) isSigningUpSuccess.value = OneShot(Unit) else isSigningUpError.value = true
        }
    }
}
