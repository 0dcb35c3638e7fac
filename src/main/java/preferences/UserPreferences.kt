/*
 * Saves the profile role and the privacy flag in the user_preferences file.
 */
package preferences

import android.content.Context
import main.App
import nu.veldezo.event_core.data.model.ProfileRole

/** What the user chose during the profile setup, kept on the device. */
object UserPreferences {
    /**
     * Looked up again on each access, which requires App.instance to exist.
     */
    private val preferences get() = App.instance.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    /**
     * A stored name that is not a ProfileRole constant makes valueOf throw
     * IllegalArgumentException.
     */
    fun profileRole(): ProfileRole? = preferences.getString("profile_role", null)?.let(ProfileRole::valueOf)

    /**
     * apply writes in the background, but later reads in this process see the new value
     * immediately.
     */
    fun setProfileRole(role: ProfileRole) = preferences.edit().putString("profile_role", role.name).apply()

    fun isProfilePrivate(): Boolean = preferences.getBoolean("profile_private", false)

    fun setProfilePrivate(isPrivate: Boolean) = preferences.edit().putBoolean("profile_private", isPrivate).apply()
}
