/*
 * Opens the app-wide preferences file and reads or writes the chosen ranking id in it.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/** The app's default shared preferences; [init] is called once by the Application. */
object AppPreferences {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var defaultPreferences: SharedPreferences
        private set

    fun init(context: Context) {
        // Uses packageName_preferences, the same file name that Android's default preferences use.
        defaultPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }

    /** The ranking last picked in the ranking list. */
    var selectedRankingId: Long?
        get() = defaultPreferences.getLong("selected_ranking_id", -1L).takeUnless { it == -1L }
        set(value) = defaultPreferences.edit { if (value == null) remove("selected_ranking_id") else putLong("selected_ranking_id", value) }
}
