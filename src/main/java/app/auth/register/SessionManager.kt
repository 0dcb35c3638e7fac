/*
 * Reads and writes the user held in the global UserSession. insert only assigns that field.
 */
package app.auth.register

import nu.veldezo.sportid.data.model.User
import session.UserSession

/** Holds the signed-in user of the sign-in service in the app's session (UserSession). */
class SessionManager {
    /**
     * Read anew from UserSession on each access.
     */
    val user: User? get() = UserSession.user

    suspend fun insert(user: User) {
        UserSession.user = user
    }
}

/** The key the sign-in service is called with; held by AuthRepository. */
class ApiKeyProvider(val apiKey: String = "")
