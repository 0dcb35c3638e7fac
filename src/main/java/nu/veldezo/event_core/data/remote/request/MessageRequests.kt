/*
 * Request bodies for sending a message and for changing a message's visibility. Visibility goes
 * out lower-case through MessageVisibilityAdapter.
 */
package nu.veldezo.event_core.data.remote.request

import nu.veldezo.event_core.data.model.MessageVisibility

data class SendMessageRequest(val message: String, val visibility: MessageVisibility)

data class UpdateMessageVisibilityRequest(val visibility: MessageVisibility)
