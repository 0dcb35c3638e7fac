/*
 * Both the message and its id are nullable, so callers have to cope with an answer that lacks
 * either one.
 */
package nu.veldezo.event_core.data.remote.response

import java.util.UUID

/** The server's answer to a sent message: the message as stored, with its id. */
data class SendMessageResponse(val message: SentMessage?) {
    data class SentMessage(val id: UUID?)
}
