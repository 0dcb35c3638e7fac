package app.sync

import app.api.MibenixMessagesApi
import app.data.local.CheerMessageDao
import app.data.paging.CheerMessagePagingSource
import app.data.local.ProfileDao2
import app.network.safeApiCall
import com.mylaps.eventapp.londonlandmarkshalf.R

import java.time.ZonedDateTime
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.MessageVisibility
import nu.veldezo.event_core.data.model.MibenixMessage
import nu.veldezo.event_core.data.remote.request.SendMessageRequest
import nu.veldezo.event_core.data.remote.request.UpdateMessageVisibilityRequest
import nu.veldezo.shared.data.network.Status

/**
 * Repository for fan hub messages. Sends messages to the server and keeps the local database in sync.
 */
class MibenixMessageRepository(
    val mibenixMessagesApi: MibenixMessagesApi,
    val profileDao: ProfileDao2,
    val cheerMessageDao: CheerMessageDao,
    val database: EventDatabase
) {

    val placeholders = listOf(
        R.string.send_cheer_message_placeholder_one,
        R.string.send_cheer_message_placeholder_two,
        R.string.send_cheer_message_placeholder_three,
        R.string.send_cheer_message_placeholder_four,
        R.string.send_cheer_message_placeholder_five
    )

    /**
     * SupervisorJob stops one failed child from cancelling the others in this scope; work runs on
     * the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Send a message to the server for a given race
     */
    suspend fun sendMessage(raceId: Long, message: String, visibility: MessageVisibility): UUID? {
        // Send message to server
        val request = SendMessageRequest(message, visibility)
        val response = safeApiCall { mibenixMessagesApi.sendMessage(raceId, request) }
        // Only a SUCCESS status carrying a message id counts; any other outcome returns null and
        // writes nothing locally.
        val messageId = if (response.status == Status.SUCCESS) response.data?.message?.id else null
        if (messageId != null) {

            // Save message to local database
            val profile = profileDao.getProfile() ?: return null
            // The local copy takes its date from the device clock and starts with no reactions;
            // author and avatar come from the profile.
            val cacheMessage = MibenixMessage(
                id = messageId,
                author = profile.fullName,
                avatar = profile.avatarUrl,
                date = ZonedDateTime.now(),
                message = message,
                visibility = visibility,
                reactions = emptyList(),
                raceId = raceId
            )

            cheerMessageDao.insert(cacheMessage)

            // The returned id is the server-assigned one, so later delete and visibility calls can
            // use it.
            return cacheMessage.id
        } else {
            // TODO Add better error handling
            return null
        }
    }

    /**
     * Delete a message from the server for a given race
     */
    suspend fun deleteMessage(raceId: Long, messageId: UUID) {
        if (safeApiCall { mibenixMessagesApi.deleteMessage(raceId, messageId) }.status == Status.SUCCESS)
            cheerMessageDao.delete(messageId)
    }

    /**
     * Update the visibility of a message for a given race
     */
    suspend fun updateMessageVisibility(
        raceId: Long,
        messageId: UUID,
        visibility: MessageVisibility
    ) {
        val request = UpdateMessageVisibilityRequest(visibility)
        if (safeApiCall { mibenixMessagesApi.updateMessageVisibility(raceId, messageId, request) }.status == Status.SUCCESS)
            cheerMessageDao.updateVisibility(messageId, visibility)
    }

    /** The stored fan-hub messages of participant [participantId]'s race, page by page. */
    fun pagingSource(participantId: Long) = CheerMessagePagingSource(participantId, cheerMessageDao)
}
