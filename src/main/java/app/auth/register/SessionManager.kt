package app.auth.register

import nu.veldezo.sportid.data.model.User

/** Holds the signed-in user of the sign-in service. */
class SessionManager {
    @Volatile
    var user: User? = null
        private set

    suspend fun insert(user: User) {
        this.user = user
    }
}

/** The key the sign-in service is called with; held by AuthRepository. */
class ApiKeyProvider(val apiKey: String = "")
