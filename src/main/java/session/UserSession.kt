package session

import android.content.Context
import main.App

/** The signed-in user's session: kept on the device under "session" while a user is signed in. */
object UserSession {
    fun isLoggedIn(): Boolean =
        App.instance.getSharedPreferences("session", Context.MODE_PRIVATE).contains("user_id")
}
