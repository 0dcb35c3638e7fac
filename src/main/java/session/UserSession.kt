/*
 * Keeps the signed-in user as Moshi JSON under the key "user" in the private "session"
 * preferences. Setting the property writes that key, and getting it parses the key back.
 */
package session

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import main.App
import nu.veldezo.sportid.data.model.User

/** The signed-in user's session: kept on the device under "session" while a user is signed in. */
object UserSession {
    private val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(User::class.java)

    /**
     * It is looked up through App.instance on every access, so it needs the application object to
     * exist already.
     */
    private val preferences get() = App.instance.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** The signed-in user, as SessionManager.insert stores it. */
    var user: User?
        get() = preferences.getString("user", null)?.let(adapter::fromJson)
        set(value) = preferences.edit().putString("user", value?.let(adapter::toJson)).apply()

    /**
     * Setting user to null stores a null string, which SharedPreferences treats as removing the
     * key, so this then returns false.
     */
    fun isLoggedIn(): Boolean = preferences.contains("user")
}
