/*
 * resolveMessage returns the stored message as is, null when none was given.
 */
package nu.veldezo.shared.data.model

import androidx.fragment.app.Fragment

// An error a network call ended with: the HTTP code when there was a response, and its message.
data class NetworkError(val code: Int? = null, val message: String? = null) {
    fun resolveMessage(fragment: Fragment): String? = message
}
