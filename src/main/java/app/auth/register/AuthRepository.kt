/*
 * Groups the auth and user APIs with the session and analytics, so callers can refresh tokens
 * synchronously and store a signed-in user. saveUser sets the analytics user id before it inserts
 * the user into the session.
 */
package app.auth.register

import app.analytics.AnalyticsTracker
import app.api.AuthApi
import app.api.UserApi
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.User
import retrofit2.Response

class AuthRepository(
    val apiKeyProvider: ApiKeyProvider,
    val authApi: AuthApi,
    val userApi: UserApi,
    val sessionManager: SessionManager,
    val analyticsTracker: AnalyticsTracker
) {

    /**
     * Blocks the calling thread through execute() and returns the raw Response, so the caller does
     * the success check.
     */
    fun refreshToken(authToken: AuthToken): Response<AuthToken> {
        return authApi.refreshToken(
            mapOf(
                "token" to authToken.access_token,
                "refresh_token" to authToken.refresh_token
            )
        ).execute()
    }

    suspend fun saveUser(user: User) {
        analyticsTracker.firebaseAnalytics.setUserId(user.id.toString())

        sessionManager.insert(user)
    }

}
