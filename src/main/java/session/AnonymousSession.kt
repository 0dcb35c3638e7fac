/*
 * The first request makes a random UUID, and the same id is returned for the rest of the process.
 */
package session

import java.util.UUID

/** The id the backend knows the not-signed-in user by; made on first use and kept for the process. */
object AnonymousSession {
    @Volatile
    private var id: String? = null

    fun hasUserId(): Boolean = id != null

    /**
     * Synchronized so that two first callers can't each make and keep a different id. Volatile
     * lets hasUserId read the id without the lock.
     */
    @Synchronized
    fun userId(): String = id ?: UUID.randomUUID().toString().also { id = it }
}

/** The session the participant endpoints are asked under: the anonymous user's id. */
fun sessionId(): String = AnonymousSession.userId()
