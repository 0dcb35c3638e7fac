/*
 * Runs one of two remote updates, chosen by which public constructor built the instance. Both
 * constructors feed the private one, which stores every possible input as nullable and records the
 * choice in updatesParticipant. When invoked, the participant path sends the body together with
 * the current event API language from Prefs, stores the returned participant and returns it. The
 * message path sends the visibility request and ignores its result.
 */
package app.sync

import app.prefs.Prefs
import java.util.UUID
import nu.veldezo.event_core.data.remote.request.UpdateMessageVisibilityRequest

/**
 * Either updates the visibility of a message or updates a participant and stores the returned one,
 * depending on the constructor used.
 */
class MessageVisibilityUpdater private constructor(
    private val updatesParticipant: Boolean,
    private val id: Long,
    private val messageRepository: MibenixMessageRepository?,
    private val messageId: UUID?,
    private val request: UpdateMessageVisibilityRequest?,
    private val participantRepository: ParticipantRepository?,
    private val body: Map<String, Any?>?
) {
    /**
     * Message variant: leaves the participant repository and body null, so the participant path
     * must never run for it.
     */
    constructor(
        messageRepository: MibenixMessageRepository,
        id: Long,
        messageId: UUID,
        request: UpdateMessageVisibilityRequest
    ) : this(false, id, messageRepository, messageId, request, null, null)

    constructor(
        participantRepository: ParticipantRepository,
        id: Long,
        body: Map<String, Any?>
    ) : this(true, id, null, null, null, participantRepository, body)

    suspend operator fun invoke(): Any? {
        if (updatesParticipant) {
            // These !! assertions hold because only the participant constructor sets the flag to
            // true, and it always supplies a repository and a body.
            val repository = participantRepository!!
            val participant = repository.participantApi.updateParticipant(
                id,
                Prefs.getEventApiLanguage(),
                body!!
            )
            // The participant is wrapped in a one-element list because saveParticipants takes a
            // list.
            repository.saveParticipants(listOf(participant))
            return participant
        }
        messageRepository!!.mibenixMessagesApi.updateMessageVisibility(
            id,
            messageId!!,
            request!!
        )
        // The API result is discarded, so this path yields Unit rather than a participant.
        return Unit
    }
}
