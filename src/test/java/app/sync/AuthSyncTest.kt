/*
 * Runs the auth flow against the SyncGraph server in one test. It covers email existence checks,
 * registration, token refresh and two m_2 calls, checking the session, the analytics user id and
 * what the server stored. The same AuthRepository and SessionManager carry state through every
 * step, so later checks depend on the registration made earlier in the run.
 */
package app.sync

import androidx.compose.material.m_2
import app.analytics.AnalyticsTracker
import app.auth.register.ApiKeyProvider
import app.auth.register.AuthRepository
import app.auth.register.SessionManager
import app.auth.register.registerUser
import app.auth.register.requestEmail
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.AuthToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthSyncTest {
    @Test fun emailCheckRegistrationAndTokenRefresh() = runBlocking {
        SyncGraph().use { graph ->
            val session = SessionManager()
            val repository = AuthRepository(ApiKeyProvider(), graph.api(), graph.api(), session, AnalyticsTracker(FirebaseAnalytics.getInstance(graph.context)))

            // With first argument 0, requestEmail answers whether the address exists: the already
            // stored user exists and the new one does not yet.
            assertEquals(mapOf("exists" to true), requestEmail(0, repository, "ann@example.org"))
            assertEquals(mapOf("exists" to false), requestEmail(0, repository, "cara@example.org"))
            // With 1, an email is sent, which the server keeps under sent_emails; single() fails
            // unless exactly one was sent.
            requestEmail(1, repository, "cara@example.org")
            assertEquals("cara@example.org", (graph.server.stored("sent_emails") as List<Map<*, *>>).single()["email"])

            // Email and password carry extra spaces; the later lookup finds the user by the
            // trimmed address.
            val token = registerUser(repository, " cara@example.org ", "secret ", "1990-02-03", Gender.FEMALE, "GB", "Cara", "Dunn")
            assertEquals("Cara", session.user?.first_name)
            // The analytics user id is the new user's id as text.
            assertEquals(token.user.id.toString(), repository.analyticsTracker.firebaseAnalytics.userId)
            assertEquals(true, requestEmail(0, repository, "cara@example.org").let { (it as Map<*, *>)["exists"] })

            val refreshed = withContext(Dispatchers.IO) { repository.refreshToken(AuthToken(token.access_token, token.refresh_token)) }
            assertTrue(refreshed.isSuccessful)
            // The refresh answer carries the same refresh token that was sent.
            assertEquals(token.refresh_token, refreshed.body()!!.refresh_token)

            m_2(repository, token.access_token, token.refresh_token, 12)()
            // single() again: exactly one auth token row, holding the access token.
            assertEquals(token.access_token, (graph.server.stored("auth_tokens") as List<Map<*, *>>).single()["token"])
            val avatar = m_2(null, byteArrayOf(7, 7), repository, 13)() as retrofit2.Response<*>
            assertTrue(avatar.isSuccessful)
            // After the avatar call the session user's avatar ends with user-2.
            assertTrue(session.user!!.avatar!!.endsWith("user-2"))
        }
    }
}
